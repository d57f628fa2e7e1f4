/*
 * Requests focus for the category list and ignores any exception the request throws.
 */
package live.playerpro.ui.tv.screens.player

import androidx.compose.ui.focus.FocusRequester

internal fun ChannelListDialogFocus(categoryFr: FocusRequester)
{
    try {
        categoryFr.requestFocus()
    } catch (_: Exception) {
    }
}
