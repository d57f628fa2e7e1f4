/*
 * Reports a TV screen view through AppUpdater.logTvScreenView with the movie's name, when run as a
 * suspend block taking a CoroutineScope.
 */
package live.playerpro.ui.tv.screens.movies

import kotlinx.coroutines.CoroutineScope
import live.playerpro.model.Movie
import live.playerpro.util.AppUpdater

class BodyScreenViewLogger(
    private val movie: Movie
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppUpdater.logTvScreenView(movie.name)
    }
}
