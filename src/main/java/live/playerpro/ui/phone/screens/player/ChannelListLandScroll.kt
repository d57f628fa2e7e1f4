/*
 * Scrolls a lazy list to the entry whose id matches the given channel, searching the current list
 * in order and launching the scroll in the supplied coroutine scope.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.playerpro.model.Channel

fun scrollToStream(coroutineScope: CoroutineScope,
                   mChannelList: MutableState<List<Channel>>, stream: Channel,
                   lazyListState: LazyListState) {
    // -1 marks no match; when the id is absent, the list scrolls to the top instead.
    var position = -1

    for ((listIndex, itemName) in mChannelList.value.withIndex()) {
        if (itemName.id == stream.id) {
            position = listIndex
            break
        }
    }

    if (position > -1) {
        coroutineScope.launch {
            lazyListState.scrollToItem(position)
        }
    } else {
        coroutineScope.launch {
            lazyListState.scrollToItem(0)
        }
    }
}
