/*
 * Coroutine body that logs a TV screen view named Movies through AppUpdater each time it runs.
 */
package live.playerpro.ui.tv.screens.movies

import kotlinx.coroutines.CoroutineScope
import live.playerpro.util.AppUpdater

class MoviesScreenKtBody2 : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    AppUpdater.logTvScreenView("Movies")
  }
}
