/*
 * Seeds the view model's playlist state with an existing playlist; a null playlist leaves the
 * current value untouched.
 */
package live.playerpro.ui.phone.screens.playlists

import live.playerpro.model.Playlist
import live.playerpro.viewmodel.AddPlaylistViewModel

fun addPlaylistModalPlaylist(playlist: Playlist?, viewModel: AddPlaylistViewModel) {
    if (playlist != null) {
        viewModel._playlist.value = playlist
    }
}
