/*
 * Requests focus and ignores any exception the request throws, such as one from a requester that
 * is not attached.
 */
package live.playerpro.ui.tv.screens.update

import androidx.compose.ui.focus.FocusRequester

suspend fun requestPermissionFocusSafely(focusRequester: FocusRequester) {
    try {
        focusRequester.requestFocus()
    } catch (e: Exception) {}
}
