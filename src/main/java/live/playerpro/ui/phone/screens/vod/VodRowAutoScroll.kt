/*
 * Moves a lazy row forward one item every three seconds and wraps back to the start, looping until
 * the calling coroutine is cancelled.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay
import live.playerpro.model.Vod

internal suspend fun autoScroll(state: LazyListState, vodList: List<Vod>) {
    while (true) {
        delay(3000L)
        // With 5 items, indexes 0 to 3 advance by one and index 4 wraps to 0. An empty list gives
        // -1 here, so the row keeps scrolling to 0.
        if (state.firstVisibleItemIndex < vodList.size - 1) {
            state.animateScrollToItem(state.firstVisibleItemIndex + 1)
        } else {
            state.animateScrollToItem(0)
        }
    }
}
