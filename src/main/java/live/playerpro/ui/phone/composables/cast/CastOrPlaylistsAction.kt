/*
 * Bundles two callbacks chosen by id: id 0 disconnects a CastManager, and any other id reloads
 * playlists.
 */
package live.playerpro.ui.phone.composables.cast

import live.playerpro.player.dlna.CastManager
import live.playerpro.viewmodel.PlaylistsViewModel

internal class CastOrPlaylistsAction(private val target: Any?, private val id: Int) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            // The target must match the type its id expects, or this cast throws
            // ClassCastException.
            0 -> (target as CastManager).disconnect()
            else -> (target as PlaylistsViewModel).reloadPlaylists()
        }
    }
}
