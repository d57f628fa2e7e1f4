/*
 * Stores the arguments of one _Bitmaps.ChannelsEventItem call and replays them unchanged with
 * whatever composer invoke receives.
 */
package live.playerpro.ui.tv.screens.channels

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import coil.util._Bitmaps
import kotlin.jvm.functions.Function2
import live.playerpro.model.Channel

internal class ChannelsEventItemLambda(
    private val channel: Channel,
    private val modifier: Modifier,
    private val selected: Boolean?,
    private val onFocus: () -> Unit,
    private val onLongClick: () -> Unit,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : Function2<ComposerImpl?, Int, Unit> {

    override fun invoke(composer: ComposerImpl?, changed: Int) {
        // The changed argument is ignored. Instead the stored flags, with bit 1 forced on, go
        // through AnchoredGroupPath.updateChangedFlags, so stored 0 becomes 1 before that call.
        val updatedChanged = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
        _Bitmaps.ChannelsEventItem(
            channel,
            modifier,
            selected,
            onFocus,
            onLongClick,
            onClick,
            composer,
            updatedChanged,
        )
    }
}
