/*
 * Builds the TV navigation graph from the playlists that PlaylistsViewModel publishes, and picks
 * the start route by whether any playlist is marked default. Each route maps to one screen. Detail
 * routes declare their Int arguments through intArgument, so those screens can read them from the
 * back-stack entry. The view model created here is passed to the playlists route, so that screen
 * shares the same instance the start route was chosen from.
 */
package live.playerpro.ui.tv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.tv.screens.home.HomeScreen
import live.playerpro.ui.tv.screens.movies.MovieDetailsScreen
import live.playerpro.ui.tv.screens.movies.MoviesCategoryScreen
import live.playerpro.ui.tv.screens.series.SerieDetailsScreen
import live.playerpro.ui.tv.screens.playlists.NewPlaylist
import live.playerpro.ui.tv.screens.playlists.PlaylistsScreen
import live.playerpro.ui.tv.screens.update.UpdateScreen
import live.playerpro.viewmodel.PlaylistsViewModel

/**
 * The TV's navigation graph. It starts on the default playlist when there is one, else on the
 * playlists.
 */
@Composable
fun TvMainNavHost(navController: NavHostController) {
    val playlistsViewModel = hiltViewModel<PlaylistsViewModel>()
    val playlists by playlistsViewModel.playlistList.collectAsStateWithLifecycle()
    // Nothing is drawn until the playlists have loaded.
    val list = playlists ?: return
    // This is the id of the first playlist marked default, or 0 when none is. The same value
    // becomes the default of the Playlist route's playlistId argument below.
    val playlistId = list.find { it.isDefault }?.id ?: 0
    // Example: if the default playlist has id 5, the graph starts on Screens.Playlist(). Its
    // playlistId argument defaults to 5, so HomeScreen gets the id without anyone passing it in
    // the route.
    NavHost(navController, startDestination = if (playlistId != 0) Screens.Playlist() else Screens.Playlists()) {
        composable(
            Screens.Playlist(),
            listOf(navArgument("playlistId") { type = NavType.IntType; defaultValue = playlistId })
        ) { HomeScreen() }
        composable(Screens.Playlists()) { PlaylistsScreen(playlistsViewModel) }
        composable(Screens.PlaylistsAdd()) {
            // Back and done both pop the add screen, which returns to whatever route opened it.
            NewPlaylist(onBack = { navController.popBackStack() }, onDone = { navController.popBackStack() })
        }
        composable(Screens.Movie(), listOf(intArgument("itemId"), intArgument("playlistId"))) { MovieDetailsScreen() }
        composable(Screens.Serie(), listOf(intArgument("itemId"), intArgument("playlistId"))) { SerieDetailsScreen() }
        // The Links route shows the same series details screen, with the same arguments, as the
        // Serie route.
        composable(Screens.Links(), listOf(intArgument("itemId"), intArgument("playlistId"))) { SerieDetailsScreen() }
        composable(
            Screens.MoviesCategory(),
            listOf(intArgument("playlistId"), intArgument("categoryId"), navArgument("categoryName") { type = NavType.StringType })
        ) { MoviesCategoryScreen() }
        composable(Screens.Update()) { UpdateScreen() }
    }
}

/**
 * Declares a required Int route argument with no default value.
 */
private fun intArgument(name: String) = navArgument(name) { type = NavType.IntType }
