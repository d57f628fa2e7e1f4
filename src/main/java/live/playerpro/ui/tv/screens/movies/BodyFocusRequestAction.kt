/*
 * Requests focus on the given FocusRequester when run as a suspend block taking a CoroutineScope,
 * such as a LaunchedEffect body.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class BodyFocusRequestAction(private val focusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
