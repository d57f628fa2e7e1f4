/*
 * Scrolls a lazy list to the row of the media now playing, once channel data is present.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import live.playerpro.model.Channel
import live.playerpro.model.ChannelsData
import live.playerpro.model.MediaPlayable

suspend fun scrollToSelectedChannel(
    lazyListState: LazyListState,
    uiState: MutableState<ChannelsData>,
    filtered: MutableState<List<Channel>>,
    media: MutableState<MediaPlayable?>
) {
    // Does nothing while uiState holds no channels, even if filtered is not empty.
    if (uiState.value.channels.isEmpty()) return

    // A null media, or an id missing from filtered, gives -1.
    val selectedIndex = filtered.value
        .indexOfFirst { it.id == media.value?.id }

    // A found row animates into view; otherwise the list jumps to the first row without animation.
    if (selectedIndex > -1) {
        lazyListState.animateScrollToItem(selectedIndex)
    } else {
        lazyListState.scrollToItem(0)
    }
}
