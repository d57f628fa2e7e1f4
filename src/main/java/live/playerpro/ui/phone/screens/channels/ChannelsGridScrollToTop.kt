/*
 * A suspend callback that returns a channels grid to its first item.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope

class ChannelsGridScrollToTop(val listState: LazyGridState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolling failures are ignored.
        try {
            // scrollToItem jumps straight to index 0 without animation.
            listState.scrollToItem(0)
        } catch (e: Exception) {
        }
    }
}
