/*
 * Opens the screen of one playlist by its id. With classId 0 it navigates at once. Any other
 * classId first sets the channelList, channelsCategoryList, moviesData and seriesData globals to
 * null and then navigates with options.
 */
package live.playerpro.ui.tv.screens.playlists

import androidx.navigation.NavHostController

import live.playerpro.channelList
import live.playerpro.channelsCategoryList
import live.playerpro.moviesData
import live.playerpro.seriesData

import live.playerpro.model.Playlist
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.screens.playlists.PlaylistsScreenNavigateOptions

class PlaylistsBodyLambda(
    private val navController: NavHostController,
    private val it: Playlist,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> navController.navigate(Screens.Playlist.withArgs(it.id))
            else -> {
                // Drops the cached content of the previously opened playlist
                channelList = null
                channelsCategoryList = null
                moviesData = null
                seriesData = null
                // The trailing lambda applies PlaylistsScreenNavigateOptions to the navigation
                // options builder, while the classId 0 branch navigates with default options.
                navController.navigate(Screens.Playlist.withArgs(it.id)) { PlaylistsScreenNavigateOptions(this) }
            }
        }
    }
}
