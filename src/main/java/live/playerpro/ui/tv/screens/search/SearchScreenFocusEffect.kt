/*
 * Moves focus to the keyboard's FocusRequester and swallows any exception the request throws.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.ui.focus.FocusRequester

internal suspend fun focusEffect(keyboardFr: FocusRequester) {
    try { keyboardFr.requestFocus() } catch (e: Exception) { }
                        }
