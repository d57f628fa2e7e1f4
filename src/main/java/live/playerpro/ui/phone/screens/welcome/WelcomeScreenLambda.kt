package live.playerpro.ui.phone.screens.welcome

import androidx.navigation.NavHostController
import live.playerpro.ui.commons.Screens

// kind 0 opens the add-playlist screen, kind 3 opens the playlists screen, any other kind navigates back
class WelcomeScreenLambda(
    private val navController: NavHostController,
    private val kind: Int
): () -> Unit {
    /**
     * kind is fixed at construction, so each instance always performs the same single navigation
     * action when invoked.
     */
    override fun invoke() {
        when (kind) {
            0 -> navController.navigate(Screens.PlaylistsAdd())
            3 -> navController.navigate(Screens.Playlists()) {
                // Popping the whole graph inclusively empties the back stack, so Back from the
                // playlists screen exits rather than returning here.
                popUpTo(navController.graph.id) { inclusive = true }
            }
            else -> navController.popBackStack()
        }
    }
}
