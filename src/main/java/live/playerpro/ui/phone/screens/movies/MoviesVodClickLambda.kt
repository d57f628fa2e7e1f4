/*
 * Opens the movie detail route for a clicked item, using the item's id and the view model's
 * current playlist id as route arguments.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.navigation.NavHostController
import live.playerpro.model.Vod
import live.playerpro.ui.commons.Screens
import live.playerpro.viewmodel.MoviesViewModel

internal class MoviesVodClickLambda(
    private val navController: NavHostController,
    private val moviesViewModel: MoviesViewModel,
    private val classId: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        // The argument must be a Vod, or the cast throws.
        val it = p1 as Vod
        when (classId) {
            // Both branches build the same route, so classId 0 and 1 behave identically.
            0 -> {
                navController.navigate(
                    Screens.Movie.withArgs(it.id, moviesViewModel.playlistId)
                )
            }

            else -> {
                navController.navigate(
                    Screens.Movie.withArgs(it.id, moviesViewModel.playlistId)
                )
            }
        }
    }
}
