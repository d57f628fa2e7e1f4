/*
 * Builds a suspend lambda that watches the pager's settled page, which changes only once scrolling
 * comes to rest. It drops repeats and hands each new index to FlowLimitCollector to select that
 * category, collecting until cancelled.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import live.playerpro.model.ChannelsData
import live.playerpro.viewmodel.ChannelsViewModel

/** Synchronizes pager state with category selection. */
internal class ChannelsScreenPagerEffect(
    private val pagerState: PagerState,
    private val channelsViewModel: ChannelsViewModel,
    private val data: MutableState<ChannelsData>
) {
    operator fun invoke(): suspend () -> Unit = {
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collect(FlowLimitCollector(channelsViewModel, data))
    }
}
