/*
 * Validates a playlist entered by the user, normalizes its URL, detects the server type and stores
 * the playlist. The update methods edit the `_playlist` state flow field by field, and `save`
 * reads that flow. `save` flags empty required fields in `_errors` and stops. Otherwise, on an IO
 * coroutine, it probes `mainRepository` and falls back to `smartersXCRepository` with credentials.
 * It then inserts the typed playlist through the Room DAO, marks it default when it is the only
 * playlist, resets the form and calls `onSaved` on the main thread.
 */
package live.playerpro.viewmodel

import android.content.Context
import android.database.Cursor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.playerpro.R
import live.playerpro.data.ApiResult
import live.playerpro.data.local.dao.PlaylistDao_Impl
import live.playerpro.data.repo.MainRepository
import live.playerpro.data.repo.SmartersXCRepository
import live.playerpro.model.Playlist
import live.playerpro.model.enums.PlaylistType
import live.playerpro.data.local.PlaylistLocalDataSource

class AddPlaylistViewModel(
    context: Context,
    private val playlistLocalDataSource: PlaylistLocalDataSource,
    private val mainRepository: MainRepository,
    private val smartersXCRepository: SmartersXCRepository,
) : ViewModel() {

    /**
     * Form state written by the update methods and by `save`'s normalization, and cleared to an
     * empty `Playlist` after a successful insert.
     */
    val _playlist = MutableStateFlow(Playlist())
    val playlist = _playlist.asStateFlow()

    /**
     * A true flag means that field was empty at the last `save` call.
     */
    private val _errors = MutableStateFlow(AddPlaylistErrors(
        url = false,
        username = false,
        password = false,
    ))
    val errors = _errors.asStateFlow()

    /**
     * Name given to the playlist when the user leaves the name blank.
     */
    private val defaultName = context.getString(R.string.simple_app_name)

    fun updateName(value: String) {
        _playlist.value = _playlist.value.copy(name = value)
    }

    fun updateUrl(value: String) {
        _playlist.value = _playlist.value.copy(url = value)
    }

    fun updateUsername(value: String) {
        _playlist.value = _playlist.value.copy(username = value)
    }

    fun updatePassword(value: String) {
        _playlist.value = _playlist.value.copy(password = value)
    }

    fun save(onSaved: () -> Unit) {
        var error = false
        // Flags are cleared first so a field fixed since the last attempt stops showing an error;
        // all three checks run so every empty field is flagged at once.
        _errors.value = AddPlaylistErrors(url = false, username = false, password = false)
        if (playlist.value.url.isEmpty()) {
            _errors.value = errors.value.copy(url = true)
            error = true
        }
        if (playlist.value.username.isEmpty()) {
            _errors.value = errors.value.copy(username = true)
            error = true
        }
        if (playlist.value.password.isEmpty()) {
            _errors.value = errors.value.copy(password = true)
            error = true
        }

        // With any error, nothing is launched and `onSaved` is not called.
        if (error) return

        if (playlist.value.name.isEmpty()) {
            _playlist.value = playlist.value.copy(name = defaultName)
        }

        if (!playlist.value.url.startsWith("http")) {
            _playlist.value = _playlist.value.copy(url = "https://${playlist.value.url}")
        }

        if (playlist.value.url.endsWith("/")) {
            _playlist.value = _playlist.value.copy(url = _playlist.value.url.trimEnd('/'))
        }

        viewModelScope.launch(Dispatchers.IO) {
            mainRepository.setApiUrl(playlist.value.url)
            // The first probe uses only the URL; success means `SMARTERSV2`. On error the XC
            // repository gets the URL, username and password for a second probe: success gives
            // `SMARTERS`, error gives `UNKNOWN`, and the playlist is still saved.
            val type = when (mainRepository.getServerInfo()) {
                is ApiResult.Success -> PlaylistType.SMARTERSV2
                is ApiResult.Error -> {
                    smartersXCRepository.apply {
                        setApiUrl(playlist.value.url)
                        setUsername(playlist.value.username)
                        setPassword(playlist.value.password)
                    }
                    when (smartersXCRepository.getServerInfo()) {
                        is ApiResult.Success -> PlaylistType.SMARTERS
                        is ApiResult.Error -> PlaylistType.UNKNOWN
                    }
                }
            }

            val newPlaylist = playlist.value.copy(type = type)
            // The block is awaited at once, so the insert finishes before the form is reset.
            async {
                var url = newPlaylist.url
                if (!url.startsWith("http")) {
                    url = "http://$url"
                }
                val normalizedUrl = if (url.endsWith("/")) url.removeSuffix("/") else url

                // Works on the Room DAO implementation directly, using its database and insertion
                // adapter instead of a DAO method.
                val dao = playlistLocalDataSource.delegate as PlaylistDao_Impl
                // The row count is read but not used
                val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM playlist", 0)
                val database = dao.__db
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = database.query(query, null)
                try {
                    if (cursor.moveToFirst()) {
                        cursor.getInt(0)
                    }
                } finally {
                    // The cursor is closed and the query released even if reading throws.
                    cursor.close()
                    query.release()
                }

                val toInsert = if (newPlaylist.url != normalizedUrl) {
                    newPlaylist.copy(url = normalizedUrl)
                } else {
                    newPlaylist
                }

                database.assertNotSuspendingTransaction()
                // If the insert throws, `setTransactionSuccessful` is skipped and `endTransaction`
                // rolls the insert back.
                database.beginTransaction()
                val insertedId = try {
                    val id = dao.__insertionAdapterOfPlaylist.insertAndReturnId(toInsert)
                    database.setTransactionSuccessful()
                    id
                } finally {
                    database.endTransaction()
                }

                // Auto set default if there is only one playlist
                if (playlistLocalDataSource.playlists.size == 1) {
                    // `insertedId` is the `Long` row id from the insert, narrowed to `Int` for
                    // `setDefault`.
                    playlistLocalDataSource.setDefault(insertedId.toInt(), true) {}
                }
            }.await()

            _playlist.value = Playlist()

            // `onSaved` runs on the main thread, after the insert and the form reset.
            withContext(Dispatchers.Main) {
                onSaved()
            }
        }
    }
}
