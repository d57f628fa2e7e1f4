/*
 * Wraps the playlist DAO. The property and the getters read from it directly, while delete and
 * setDefault each do their write on the IO dispatcher and then switch to the main dispatcher for a
 * follow-up block.
 */
package live.playerpro.data.local

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.playerpro.data.local.dao.PlaylistDao_Impl
import live.playerpro.data.repo.PlaylistLocalDataSourceDelete
import live.playerpro.data.repo.PlaylistLocalDataSourceSetDefault
import live.playerpro.model.Playlist

/**
 * The stored playlists. Reads block the calling thread; delete and setDefault write on the IO
 * dispatcher, then run their main-thread step (setDefault's callback).
 */
class PlaylistLocalDataSource(val delegate: PlaylistDao_Impl) {
    /**
     * Queries again on every read; no value is kept between reads.
     */
    val playlists: List<Playlist>
        get() = getPlaylists()

    fun getPlaylists(): ArrayList<Playlist> = delegate.getAll()

    fun getPlaylistById(id: Int): Playlist? = delegate.getById(id)

    @Suppress("UNCHECKED_CAST")
    suspend fun delete(id: Int) {
        withContext(Dispatchers.IO) { delegate.delete(id) }
        withContext(Dispatchers.Main, PlaylistLocalDataSourceDelete(2, null) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun setDefault(id: Int, default: Boolean, onSetDefault: () -> Unit) {
        withContext(Dispatchers.IO) { delegate.setDefault(id, default) }
        // onSetDefault runs on the main thread, and only after the write has finished.
        withContext(Dispatchers.Main, PlaylistLocalDataSourceSetDefault(onSetDefault, null) as suspend CoroutineScope.() -> Unit)
    }
}
