/*
 * Handles a tap on a category in the sheet: it hides the sheet first, then launches the scroll to
 * that page in the given scope, because scrolling suspends and this callback does not.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Dismisses the categories modal and scrolls to the given page. */
internal class ChannelsScreenDismissAction(
    private val scope: CoroutineScope,
    private val showCategoriesModal: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        showCategoriesModal.value = false
        scope.launch {
            ChannelsScreenScrollToPageEffect(pagerState, index)()()
        }
    }
}
