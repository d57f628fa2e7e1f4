/*
 * Coroutine body that moves focus to focusRequester2 at once, printing the stack trace instead of
 * failing if the request throws.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class MoviesScreenKtBody44(
  private val focusRequester2: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      // requestFocus throws IllegalStateException when the requester is not attached to a focus
      // target.
      focusRequester2.requestFocus()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
