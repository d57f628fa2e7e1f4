/*
 * Requests focus, printing and swallowing any exception so the calling coroutine carries on.
 */
package live.playerpro.ui.tv.screens.series

import androidx.compose.ui.focus.FocusRequester

internal suspend fun requestSeriesFocus(focusRequester: FocusRequester) {
    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
