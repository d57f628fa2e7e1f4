/*
 * Asks the requester for focus and silently discards any exception the request throws.
 */
package live.playerpro.ui.tv.screens.premium

import androidx.compose.ui.focus.FocusRequester

internal fun requestPremiumFocus(focusRequester: FocusRequester) {
    try {
        focusRequester.requestFocus()
    } catch (_: Exception) {
    }
}
