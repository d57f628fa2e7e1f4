/*
 * Builds a suspend lambda that jumps the pager to a page without animation, swallowing any
 * exception from the jump.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.pager.PagerState

/** Scrolls to a specific page safely. */
internal class ChannelsScreenScrollToPageEffect(
    private val pagerState: PagerState,
    private val index: Int
) {
    operator fun invoke(): suspend () -> Unit = {
        try {
            pagerState.scrollToPage(index)
        } catch (_: Exception) {
            // Ignore
        }
    }
}
