/*
 * Builds the phone's navigation graph inside a shared-transition layout, so any screen can read
 * the transition scope through LocalSharedTransitionScope. Routes come from Screens: each
 * destination is registered under its pattern (Screens.X()), and a caller reaches it with
 * Screens.X.withArgs(...). Path arguments without defaults are declared through intArgument and
 * stringArgument. The playlistId of the playlist, television, movies and series routes gets its
 * default from a mutable holder that is refreshed with the current playlist's id on every
 * composition. A single UserPreferencesViewModel is shared by the playlist details, category and
 * settings destinations.
 */
package live.playerpro.ui.phone

import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import kotlin.jvm.internal.Ref
import live.playerpro.LocalSharedTransitionScope
import live.playerpro.model.Playlist
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.screens.movies.MovieDetailsScreen
import live.playerpro.ui.phone.screens.movies.MoviesCategoryScreen
import live.playerpro.ui.phone.screens.pair.PairScreen
import live.playerpro.ui.phone.screens.premium.PremiumScreen
import live.playerpro.ui.phone.screens.playlists.PlaylistDetailsScreen
import live.playerpro.ui.phone.screens.playlists.PlaylistsScreen
import live.playerpro.ui.phone.screens.series.SerieDetailsScreen
import live.playerpro.ui.phone.screens.series.SeriesCategoryScreen
import live.playerpro.ui.phone.screens.settings.SettingsScreen
import live.playerpro.viewmodel.UserPreferencesViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import live.playerpro.ui.phone.screens.welcome.WelcomeScreen

/**
 * The phone's navigation graph. It starts on the given playlist (the default one) when it has an
 * id, else on the welcome screen. Destinations whose screens are not written yet stay empty.
 */
@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun MainNavHost(navController: NavHostController, playlist: Playlist) {
    // Shared by the playlistId arguments of Playlist, Television, Movies and Series.
    val ref = remember { Ref.IntRef() }
    // remember keeps the same holder object across recompositions, and this assignment runs on
    // each one, so anything that reads ref later sees the latest playlist id.
    ref.element = playlist.id
    // This is created outside the NavHost, so it belongs to the enclosing owner rather than to a
    // back-stack entry, and the same instance goes to the playlist details and settings screens.
    val userPreferencesViewModel = hiltViewModel<UserPreferencesViewModel>()
    // This is null until the preference flow emits, and the category screens receive that null
    // during the first frames.
    val itemSize by userPreferencesViewModel.vodItemSize.collectAsState(null)
    SharedTransitionLayout {
        CompositionLocalProvider(LocalSharedTransitionScope provides this) {
            // The start route is the bare pattern "playlist/{playlistId}", so no id comes from the
            // route itself and playlistId must come from its declared default.
            NavHost(
                navController,
                startDestination = if (playlist.id != 0) Screens.Playlist() else Screens.Welcome()
            ) {
                composable(Screens.Loading()) { }
                composable(Screens.Welcome()) { WelcomeScreen() }
                // The boolean query argument falls back to false when a caller navigates to plain
                // "playlists".
                composable(
                    Screens.Playlists(),
                    listOf(navArgument("playlistAdd") { type = NavType.BoolType; defaultValue = false })
                ) { PlaylistsScreen() }
                composable(Screens.Playlist(), listOf(navArgument("playlistId", NavArgumentIntDefault(ref)))) {
                    PlaylistDetailsScreen(userPreferencesViewModel = userPreferencesViewModel)
                }
                composable(Screens.Television(), listOf(navArgument("playlistId", NavArgumentIntDefault(ref)))) { }
                composable(Screens.Movies(), listOf(navArgument("playlistId", NavArgumentIntDefault(ref)))) { }
                composable(Screens.Series(), listOf(navArgument("playlistId", NavArgumentIntDefault(ref)))) { }
                // Both path arguments are required integers. For example,
                // Screens.Movie.withArgs(5, 2) builds "movie/5/2", where 5 is itemId and 2 is
                // playlistId. Only playlistId is passed on here, and it falls back to 0 if the
                // entry has no arguments.
                composable(Screens.Movie(), listOf(intArgument("itemId"), intArgument("playlistId"))) {
                    MovieDetailsScreen(it.arguments?.getInt("playlistId") ?: 0)
                }
                composable(
                    Screens.MoviesCategory(),
                    listOf(intArgument("playlistId"), intArgument("categoryId"), stringArgument("categoryName"))
                ) {
                    // Inside a destination, hiltViewModel() is scoped to that back-stack entry, so
                    // each visit to a category gets its own view model. categoryId falls back to 0
                    // and the name to an empty string.
                    MoviesCategoryScreen(
                        hiltViewModel(), it.arguments?.getInt("categoryId") ?: 0,
                        it.arguments?.getString("categoryName") ?: "", itemSize
                    )
                }
                composable(
                    Screens.SeriesCategory(),
                    listOf(intArgument("playlistId"), intArgument("categoryId"), stringArgument("categoryName"))
                ) {
                    // This mirrors the movies category destination: the view model is scoped to
                    // the entry and the same null-able itemSize is passed on.
                    SeriesCategoryScreen(
                        hiltViewModel(), it.arguments?.getInt("categoryId") ?: 0,
                        it.arguments?.getString("categoryName") ?: "", itemSize
                    )
                }
                composable(Screens.Serie(), listOf(intArgument("itemId"), intArgument("playlistId"))) { SerieDetailsScreen() }
                // Both segments are required strings. For example, withArgs("ab12", "tv") gives
                // "playlists_add_by_code/ab12/tv".
                composable(Screens.PlaylistsAddByCode(), listOf(stringArgument("code"), stringArgument("device"))) {
                    it.arguments?.getString("code")
                    it.arguments?.getString("device")
                }
                composable(Screens.Premium()) { PremiumScreen() }
                composable(Screens.PairTv()) { PairScreen() }
                composable(Screens.Settings()) { SettingsScreen(userPreferencesViewModel) }
                // All four are query arguments, so Screens.PlaylistsAdd.withArgs() gives just
                // "playlists_add" and each value falls back to its default. The index 0 to 3
                // follows the order of the arguments in the route.
                composable(
                    Screens.PlaylistsAdd(),
                    listOf(
                        navArgument("playlistUrl", NavArgumentStringDefault(playlist, 0)),
                        navArgument("playlistUser", NavArgumentStringDefault(playlist, 1)),
                        navArgument("playlistPass", NavArgumentStringDefault(playlist, 2)),
                        navArgument("playlistName", NavArgumentStringDefault(playlist, 3))
                    )
                ) { PlaylistsScreen(true, playlist) }
            }
        }
    }
}

/**
 * This builds a required Int path argument with no default, which a route must supply.
 */
private fun intArgument(name: String) = navArgument(name) { type = NavType.IntType }

/**
 * This builds a required String path argument with no default.
 */
private fun stringArgument(name: String) = navArgument(name) { type = NavType.StringType }
