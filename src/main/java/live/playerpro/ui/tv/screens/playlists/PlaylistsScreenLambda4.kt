/*
 * Reload callback for the playlists screen. Both branches reload the playlists. classId 1 sets the
 * shared state to false before the reload, and any other classId sets it to PlaylistState.Start
 * after.
 */
package live.playerpro.ui.tv.screens.playlists

import androidx.compose.runtime.MutableState

import live.playerpro.viewmodel.PlaylistsViewModel

internal class PlaylistsScreenLambda4(
    private val model: PlaylistsViewModel,
    private val state: MutableState<*>,
    private val classId: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The unchecked cast lets one class store either a Boolean or a PlaylistState.
        val target = state as MutableState<Any>
        when (classId) {
            1 -> {
                // Hides the add-playlist dialog before reloading
                target.value = false
                model.reloadPlaylists()
            }
            else -> {
                model.reloadPlaylists()
                target.value = PlaylistState.Start
            }
        }
    }
}
