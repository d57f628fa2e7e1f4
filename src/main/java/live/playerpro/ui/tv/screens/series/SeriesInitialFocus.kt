/*
 * Waits 100 ms, then requests focus; any exception reaches the caller, and cancellation during the
 * wait skips the request.
 */
package live.playerpro.ui.tv.screens.series

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

internal suspend fun requestInitialSeriesFocus(focusRequester: FocusRequester) {
    delay(100L)
    focusRequester.requestFocus()
}
