/*
 * Jumps a lazy list back to its first item, ignoring any thrown exception.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToTop(listState: LazyListState) {
    // Scrolling failures are ignored
    try {
        listState.scrollToItem(0)
    } catch (e: Exception) {
    }
}
