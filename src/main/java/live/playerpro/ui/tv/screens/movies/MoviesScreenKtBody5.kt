/*
 * Coroutine body that waits 200 ms, then requests focus, printing rather than throwing any
 * exception the request raises.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MoviesScreenKtBody5(
  private val focusRequester: FocusRequester,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // If the coroutine is cancelled during this wait, delay throws outside the try, so no focus
    // request is made.
    delay(timeMillis = 200)
    try {
      focusRequester.requestFocus()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
