/*
 * Removes a movie from one of two personal lists: first in the view model for the current
 * playlist, then from the shown list so the UI updates without a reload.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.runtime.MutableState
import live.playerpro.model.Movie
import live.playerpro.viewmodel.MoviesViewModel

// classId 0 removes from watch later, any other id removes from continue watching
internal class MoviesRemoveLambda(
    private val moviesViewModel: MoviesViewModel,
    private val vodList: MutableState<List<Movie>>,
    private val classId: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        // The argument must be a Number, or the cast throws. Its Int value is the movie id.
        val movieId = (p1 as Number).toInt()
        val vm = moviesViewModel
        val playlistId = vm.playlistId
        when (classId) {
            0 -> {
                vm.removeWatchLater(playlistId, movieId)
            }

            else -> {
                vm.removeContinueWatching(playlistId, movieId)
            }
        }
        // Drops every entry with that id. If none matches, an equal list is still assigned.
        val value = vodList.value.filterNot { it.id == movieId }
        vodList.value = value
    }
}
