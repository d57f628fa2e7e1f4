package live.playerpro.ui.tv.screens.player

import androidx.compose.ui.focus.FocusRequester

/** Focus a requester, ignoring any exception thrown while doing so. */
fun FocusRequester.requestFocusSafely() {
    // Any exception from requestFocus is swallowed, so a failed request never reaches the caller.
    try { requestFocus() } catch (_: Exception) { }
}
