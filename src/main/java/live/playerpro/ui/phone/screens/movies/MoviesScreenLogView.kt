/*
 * Records a screen view named "Movies" through AppUpdater. It suspends, so it must be called from
 * a coroutine.
 */
package live.playerpro.ui.phone.screens.movies

import live.playerpro.util.AppUpdater

internal suspend fun logMoviesScreenView() {
    AppUpdater.logScreenView("Movies")
}
