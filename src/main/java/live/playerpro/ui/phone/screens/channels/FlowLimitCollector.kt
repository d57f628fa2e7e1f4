package live.playerpro.ui.phone.screens.channels

import androidx.compose.runtime.MutableState
import live.playerpro.model.ChannelsData
import live.playerpro.viewmodel.ChannelsViewModel

/** Selects the category of the page the pager settles on. */
internal class FlowLimitCollector(
    private val channelsViewModel: ChannelsViewModel,
    private val data: MutableState<ChannelsData>
) : kotlinx.coroutines.flow.FlowCollector<Int> {
    /**
     * Runs once per newly settled page. The position is mapped to a category and selected.
     */
    override suspend fun emit(value: Int) {
        data.value.categories.getOrNull(value)?.let { channelsViewModel.updateCategory(it) }
    }
}
