/*
 * Keeps two playable slots, each mirrored onto its own shared player in PlayersManager. Every
 * change to a slot launches a Main-thread coroutine that stops that player when the slot is null
 * or plays the new item otherwise. For a Link in the first slot, saved movie progress is read
 * through the Room DAO's database on the IO dispatcher; the player seeks to it and the saved row
 * is then deleted. onStop writes currentPosition back as a movie row keyed by playlistId and the
 * first slot's id, so progress survives between sessions.
 */
package live.playerpro.viewmodel

import android.database.Cursor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import live.playerpro.data.local.dao.ContinueWatchingDao_Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.playerpro.data.local.db.AppDatabase_Impl
import live.playerpro.model.ContinueWatching
import live.playerpro.model.Link
import live.playerpro.model.MediaPlayable
import live.playerpro.util.player.PlayersManager
import live.playerpro.data.local.ContinueWatchingLocalDataSource

class PlayerViewModel(val continueWatchingLocalDataSource: ContinueWatchingLocalDataSource) : ViewModel() {

    /**
     * Slot played on player1 and the one whose id onStop saves; it is left public and mutable, so
     * outside code can write it directly.
     */
    val _media: MutableStateFlow<MediaPlayable?> = MutableStateFlow(null)
    val media: StateFlow<MediaPlayable?> = _media.asStateFlow()
    private val _media2: MutableStateFlow<MediaPlayable?> = MutableStateFlow(null)
    val media2: StateFlow<MediaPlayable?> = _media2.asStateFlow()
/**
 * Key for both the progress lookup and the saved row; it defaults to 0 until a caller sets it.
 */
val _playlistId = MutableStateFlow(0)
    val playlistId = _playlistId.asStateFlow()
    val _categoryId = MutableStateFlow<Int?>(null)
    val categoryId = _categoryId.asStateFlow()
    /**
     * Saved as the row's time, and playback multiplies time by 1000 before seeking, so callers
     * should keep it in that same unit.
     */
    public var currentPosition = 0
    public var duration = 0
    /**
     * Swaps the slots and restarts both players, e.g. media=A, media2=B leaves player1 playing B
     * and player2 playing A.
     */
    fun switchMedia() {
        val temp = _media.value
        _media.value = _media2.value
        _media2.value = temp

        // Captured before launching so the coroutine plays the value from this swap even if the
        // slot changes again before it runs.
        val mediaToPlay = _media.value
        viewModelScope.launch(Dispatchers.Main) {
            if (mediaToPlay == null) {
                PlayersManager.player1.stop()
            } else {
                PlayersManager.player1.play(mediaToPlay, null)
                if (mediaToPlay is Link) {
                    val cw = withContext(Dispatchers.IO) {
                        getMovie(_playlistId.value, mediaToPlay.id)
                    }
                    // Resume from the saved position, then drop the saved entry
                    if (cw != null) {
                        // A saved time of 90 becomes seek(90000).
                        PlayersManager.player1.seek(cw.time * 1000L)
                        withContext(Dispatchers.IO) {
                            // Deleted after seeking, so a resume happens at most once per saved
                            // row until onStop writes a new one.
                            continueWatchingLocalDataSource.removeMovie(_playlistId.value, mediaToPlay.id)
                        }
                    }
                }
            }
        }
        // Captured before launch, like mediaToPlay.
        var mediaToPlay2 = _media2.value
        viewModelScope.launch(Dispatchers.Main) {
            if (_media2.value == null) {
                PlayersManager.player2.stop()
            } else {
                PlayersManager.player2.play(mediaToPlay2, null)

            }
        }
    }
    fun updateMedia(mediaPlayable: MediaPlayable?) {
        // Re-setting an equal item, including null onto null, returns without restarting player1
        // or repeating the progress lookup.
        if (_media.value == mediaPlayable) return
        _media.value = mediaPlayable
        viewModelScope.launch(Dispatchers.Main) {
            if (mediaPlayable == null) {
                PlayersManager.player1.stop()
            } else {
                PlayersManager.player1.play(mediaPlayable, null)
                if (mediaPlayable is Link) {
                    val cw = withContext(Dispatchers.IO) {
                        getMovie(_playlistId.value, mediaPlayable.id)
                    }
                    // Resume from the saved position, then drop the saved entry
                    if (cw != null) {
                        PlayersManager.player1.seek(cw.time * 1000L)
                        withContext(Dispatchers.IO) {
                            continueWatchingLocalDataSource.removeMovie(_playlistId.value, mediaPlayable.id)
                        }
                    }
                }
            }
        }
    }
    /**
     * Has no equality guard and no progress lookup, so each call restarts player2.
     */
    fun updateMedia2(mediaPlayable: MediaPlayable?) {
        _media2.value = mediaPlayable
        viewModelScope.launch(Dispatchers.Main) {
            if (_media2.value == null) {
                PlayersManager.player2.stop()
            } else {
                PlayersManager.player2.play(mediaPlayable, null)
            }
        }
    }

    // Looks up the saved movie progress for the given playlist and VOD id
    private fun getMovie(playlistId: Int, vodId: Int): ContinueWatching? {
        // Blocking Room query on the generated DAO's database; its callers run it inside
        // withContext(Dispatchers.IO).
        val delegate = continueWatchingLocalDataSource.delegate as ContinueWatchingDao_Impl
        // The second argument is the number of bind parameters, filled by the two bindLong calls
        // that follow.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM continuewatching WHERE playlistId = ? AND vodId = ? AND type = 'movie'",
            2
        )
        query.bindLong(1, playlistId.toLong())
        query.bindLong(2, vodId.toLong())
        val db: RoomDatabase = delegate.__db
        // Room throws here if the call happens inside a suspending transaction.
        db.assertNotSuspendingTransaction()
        var watching: ContinueWatching? = null
        val cursor: Cursor = db.query(query, null)
        try {
            val idIndex = getColumnIndexOrThrow(cursor, "id")
            val playlistIdIndex = getColumnIndexOrThrow(cursor, "playlistId")
            val vodIdIndex = getColumnIndexOrThrow(cursor, "vodId")
            val typeIndex = getColumnIndexOrThrow(cursor, "type")
            val timeIndex = getColumnIndexOrThrow(cursor, "time")
            val dateIndex = getColumnIndexOrThrow(cursor, "date")
            // Only the first matching row is read; when no row matches, null is returned and no
            // seek happens.
            if (cursor.moveToFirst()) {
                watching = ContinueWatching(
                    cursor.getInt(idIndex),
                    cursor.getInt(playlistIdIndex),
                    cursor.getInt(vodIdIndex),
                    cursor.getString(typeIndex),
                    cursor.getInt(timeIndex),
                    cursor.getLong(dateIndex)
                )
            }
        } finally {
            cursor.close()
            // Releasing returns the query object to Room's pool; it comes after closing the cursor
            // that used it.
            query.release()
        }
        return watching
    }

    /**
     * Saves the first slot's progress; nothing is written when that slot is null.
     */
    fun onStop() {
        // Called from the finishing activity's onDestroy: viewModelScope is cancelled right after,
        // so the insert runs in its own scope.
        CoroutineScope(Dispatchers.IO).launch {
            run {
                val movie = ContinueWatching(
                    playlistId = _playlistId.value,
                    vodId = _media.value?.id ?: return@launch,
                    type = MediaPlayable.Type.Movie(),
                    time = currentPosition,
                    date = System.currentTimeMillis()
                )
                val delegate = continueWatchingLocalDataSource.delegate as ContinueWatchingDao_Impl
                val db: RoomDatabase = delegate.__db
                db.assertNotSuspendingTransaction()
                // If the insert throws, endTransaction runs without setTransactionSuccessful and
                // Room rolls the transaction back.
                db.beginTransaction()
                try {
                    delegate.__insertionAdapterOfContinueWatching.insertAndReturnId(movie)
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }
    }
}
