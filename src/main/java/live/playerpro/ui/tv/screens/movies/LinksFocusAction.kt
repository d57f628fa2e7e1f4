/*
 * When run, moves focus to the requester only if the current link list holds exactly one link.
 * With zero or several links, focus stays where it is.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import live.playerpro.model.Link

class LinksFocusAction(
    private val focusRequester: FocusRequester,
    private val linkList: State<List<Link>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (linkList.value.size == 1) {
            // requestFocus throws when the requester is not attached to a focusable node, for
            // example before that node is composed.
            try {
                focusRequester.requestFocus()
            } catch (e: Exception) {
                // Focus errors are ignored.
            }
        }
    }
}
