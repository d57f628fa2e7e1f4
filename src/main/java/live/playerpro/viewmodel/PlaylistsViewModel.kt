/*
 * Loads the opened playlist by ID and the full playlist list from the local data source, each on
 * an IO coroutine started at construction. Both results are published through state flows that
 * stay null until their load finishes. delete and setDefault write through the same source and do
 * not refresh the list themselves.
 */
package live.playerpro.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import live.playerpro.model.Playlist
import live.playerpro.data.local.PlaylistLocalDataSource

class PlaylistsViewModel(
    private val playlistLocalDataSource: PlaylistLocalDataSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * A missing "playlistId" argument falls back to 0, which is still passed to getPlaylistById;
     * when that lookup gives null, playlist stays null.
     */
    private val playlistId: Int = savedStateHandle.get<Int>("playlistId") ?: 0

    val _playlistList = MutableStateFlow<ArrayList<Playlist>?>(null)
    val playlistList: StateFlow<ArrayList<Playlist>?> = _playlistList.asStateFlow()

    private val _playlist = MutableStateFlow<Playlist?>(null)
    val playlist: StateFlow<Playlist?> = _playlist.asStateFlow()

    fun reloadPlaylists() {
        viewModelScope.launch(Dispatchers.IO) {
            val mPlaylist = playlistLocalDataSource.getPlaylists()
            _playlistList.value = mPlaylist
        }
    }

    /**
     * Runs after the property initializers above, so both flows exist before these coroutines
     * write to them; the two loads run concurrently and can finish in either order.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            playlistLocalDataSource.getPlaylistById(playlistId)?.let {
                _playlist.value = it
                it.toString()
                // Expose the opened playlist globally
                live.playerpro.playlist = it
            }
        }
        reloadPlaylists()
    }

    fun delete(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            playlistLocalDataSource.delete(id)
        }
    }

    fun setDefault(id : Int, default : Boolean,  onSetDefault : () -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            playlistLocalDataSource.setDefault(id, default, onSetDefault)
        }
    }
}
