/*
 * Click callback that navigates to the Screens.Movie route built from the captured movie's id and
 * the playlist id, adding a destination on each call.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.navigation.NavHostController
import live.playerpro.model.Movie
import live.playerpro.ui.commons.Screens

class MoviesScreenKtBody4613(
  private val navController: NavHostController,
  private val movie: Movie,
  private val playlistId: Int,
  classId: Int,
) : () -> Unit {
  override fun invoke(): Unit {
    navController.navigate(Screens.Movie.withArgs(movie.id, playlistId))
  }
}
