/*
 * Builds the phone navigation graph with two destinations: the playlist list and a
 * playlist-details route that takes five query arguments. The details arguments get their defaults
 * from the captured playlist id reference and the captured Playlist, and each default is read
 * while the graph is being built. Both destinations render through MainNavHostLambda3, and the
 * page number picks the screen. invoke must run inside composition.
 */
package live.playerpro.ui.phone

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import kotlin.jvm.internal.Ref
import live.playerpro.model.Playlist
import live.playerpro.ui.commons.Screens
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * Holds the values that invoke needs to build the NavHost; playlist may be null, and then every
 * string argument defaults to an empty string.
 */
class MainNavHostContent(
    private val navController: NavHostController,
    private val startDestination: String,
    private val defaultPlaylistId: Ref.IntRef,
    private val userPreferencesViewModel: UserPreferencesViewModel,
    private val playlist: Playlist?
) {
    @Composable
    fun invoke() {
        NavHost(
            navController,
            startDestination = startDestination,
            builder = {
                composable(Screens.PLAYLISTS.route) {
                    // Page 1 shows the phone playlists screen and receives the captured Playlist
                    // as its single value.
                    MainNavHostLambda3(playlist, 1).invoke(it)
                }
                composable(
                    "${Screens.PLAYLIST_DETAILS.route}?playlistId={playlistId}&url={url}&username={username}&password={password}&name={name}",
                    arguments = listOf(
                        navArgument("playlistId", NavArgumentIntDefault(defaultPlaylistId)),
                        navArgument("url", NavArgumentStringDefault(playlist, 0)),
                        navArgument("username", NavArgumentStringDefault(playlist, 1)),
                        navArgument("password", NavArgumentStringDefault(playlist, 2)),
                        navArgument("name", NavArgumentStringDefault(playlist, 3)),
                    )
                ) {
                    // Page 0 shows the playlist-details screen with the preferences view model;
                    // this block hands the back-stack entry over unread.
                    MainNavHostLambda3(userPreferencesViewModel, 0).invoke(it)
                }
            }
        )
    }
}
