/*
 * Shows the channel list, scrolls it to the selected channel, then moves focus to it.
 */
package live.playerpro.ui.tv.screens.player

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import live.playerpro.model.Channel

internal suspend fun ChannelListDialogScroll(selected: Channel, state: LazyListState,
                    focusRequester: FocusRequester,
                    showChannels: MutableState<Boolean>,
                    channelListFiltered: MutableState<List<Channel>>)
{
    showChannels.value = true
    try {
        // indexOf matches with equals, so a channel missing from the filtered list gives -1 and no
        // scroll happens.
        val index = channelListFiltered.value.indexOf(selected)
        if (index > -1) {
            state.scrollToItem(index)
        }
    } catch (_: Exception) {
        // If scrolling throws, focus is never requested, while showChannels stays true.
        return
    }
    try {
        // A failing focus request is ignored.
        focusRequester.requestFocus()
    } catch (_: Exception) {
    }
}
