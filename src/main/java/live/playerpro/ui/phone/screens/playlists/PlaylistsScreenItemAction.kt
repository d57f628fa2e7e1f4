/*
 * Click handlers for a playlist row. The first toggles the row's default status through setDefault
 * with a CastOrPlaylistsAction callback; the second deletes the playlist in the background and
 * drops it from the shown list at once.
 */
package live.playerpro.ui.phone.screens.playlists

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.functions.Function0
import live.playerpro.model.Playlist
import live.playerpro.ui.phone.composables.cast.CastOrPlaylistsAction
import live.playerpro.viewmodel.PlaylistsViewModel

class PlaylistsScreenItemAction(
	private val playlistsViewModel: PlaylistsViewModel,
	private val item: Playlist
) : Function0<Unit> {

	override fun invoke() {
		val id = item.id
		// Inverts isDefault: a default playlist is sent false, any other is sent true.
		val value = if(!item.isDefault) true else false
		val onDone = CastOrPlaylistsAction(playlistsViewModel, 1)
		playlistsViewModel.viewModelScope.launch(Dispatchers.IO) {
			playlistsViewModel.setDefault(id, value, onDone)
		}
	}
}


class PlaylistsScreenItemAction2(
	private val playlistsViewModel: PlaylistsViewModel,
	private val item: Playlist
) : Function0<Unit> {

	override fun invoke() {
		val id = item.id
		playlistsViewModel.viewModelScope.launch(Dispatchers.IO) { playlistsViewModel.delete(id) }

		// Runs right after launching the delete, without waiting for it; a null list stays null,
		// otherwise a new list without entries of this id replaces it.
		val playlists: List<Playlist>? = playlistsViewModel._playlistList.value
		val result: ArrayList<Playlist>? = playlists?.let {
			it.filterTo(ArrayList()) { it.id != id }
		}
		playlistsViewModel._playlistList.value = result
	}
}
