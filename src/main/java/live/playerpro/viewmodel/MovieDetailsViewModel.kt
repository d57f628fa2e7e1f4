/*
 * Loads one movie's details for a detail screen and tracks whether that movie is on the
 * watch-later list of the current playlist. A coroutine started on creation reads the stored
 * playlist, points a repository at its URL and credentials, then fetches the movie, optional TMDB
 * info and up to ten similar movies taken from the shared moviesData cache. The watch-later flag
 * is first read from the Room database behind the data source, then changed by addWatchLater and
 * removeWatchLater. The UI observes the status, movie, info, similar and watch-later flows plus
 * the Compose error state.
 */
package live.playerpro.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

import live.playerpro.data.local.dao.WatchLaterDao_Impl

import androidx.room.util.getColumnIndexOrThrow
import live.playerpro.data.repo.PlaylistRepositoryFactory

import live.playerpro.moviesData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import live.playerpro.data.ApiResult
import live.playerpro.data.local.db.AppDatabase_Impl
import live.playerpro.data.repo.BaseRepository
import live.playerpro.model.Movie
import live.playerpro.model.Playlist
import live.playerpro.model.TMDBMovie
import live.playerpro.model.UiStatus
import live.playerpro.model.WatchLater

import live.playerpro.data.local.PlaylistLocalDataSource
import live.playerpro.data.local.WatchLaterLocalDataSource

import live.playerpro.data.repo.TMDBRepository

class MovieDetailsViewModel(
    private val playlistRepositoryFactory: PlaylistRepositoryFactory,
    private val tmdbRepository: TMDBRepository,
    private val playlistLocalDataSource: PlaylistLocalDataSource,
    private val watchLaterLocalDataSource: WatchLaterLocalDataSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Assigned only inside the init coroutine; getMovie relies on this assignment having run
     * first, which init guarantees by calling it afterwards.
     */
    private lateinit var repo: BaseRepository
    /**
     * Missing navigation arguments fall back to 0, and a movieId of 0 skips all loading, so
     * uiStatus stays LOADING.
     */
    private val playlistId: Int = savedStateHandle.get<Int>("playlistId") ?: 0
    private val movieId: Int = savedStateHandle.get<Int>("itemId") ?: 0

    /**
     * Replaced by the stored playlist in init; getMovie reads isSMARTERSV2 from it to choose how
     * similar movies are matched.
     */
    private var playlist = Playlist()
    /**
     * Moves to SUCCESS only after a successful fetch; on ApiResult.Error it stays LOADING and
     * error is set instead.
     */
    private val _uiStatus = MutableStateFlow(UiStatus.LOADING)
    val uiStatus = _uiStatus

    private val _movie = MutableStateFlow<Movie>(Movie())
    val movie = _movie

    private val _movieInfo = MutableStateFlow<TMDBMovie?>(null)
    val movieInfo = _movieInfo

    private val _similar = MutableStateFlow<List<Movie>>(emptyList())
    val similar = _similar

    private val _watchLater = MutableStateFlow<Boolean>(false)
    val watchLater = _watchLater.asStateFlow()

    var error by mutableStateOf<String?>(null)


    init {
        viewModelScope.launch(Dispatchers.IO) {
            playlist = playlistLocalDataSource.getPlaylistById(playlistId) ?: Playlist()
            // The same isSMARTERSV2 flag picks the repository here and the similarity rule in
            // getMovie.
            repo = playlistRepositoryFactory.getRepository(playlist.isSMARTERSV2()).apply {
                setApiUrl(playlist.url)
                setUsername(playlist.username)
                setPassword(playlist.password)
            }
            if (movieId > 0) {
                getMovie()
                // Look up the watch-later entry of this movie in the current playlist
                val delegate = watchLaterLocalDataSource.delegate as WatchLaterDao_Impl
                // Two placeholders, bound by 1-based index on the next lines.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM watchlater WHERE playlistId = ? AND vodId = ?", 2)
                query.bindLong(1, playlistId.toLong())
                query.bindLong(2, movieId.toLong())
                val database: RoomDatabase = delegate.__db
                // Room throws here if the caller is inside a suspending transaction; this block
                // runs on the IO dispatcher.
                database.assertNotSuspendingTransaction()
                val cursor = database.query(query, null)
                val later: WatchLater?
                try {
                    val idColumn = getColumnIndexOrThrow(cursor, "id")
                    val vodIdColumn = getColumnIndexOrThrow(cursor, "vodId")
                    val playlistIdColumn = getColumnIndexOrThrow(cursor, "playlistId")
                    val dateColumn = getColumnIndexOrThrow(cursor, "date")
                    val typeColumn = getColumnIndexOrThrow(cursor, "type")
                    // Only the first matching row is read; an empty cursor gives null, which makes
                    // the flag false.
                    later = if (cursor.moveToFirst()) {
                        WatchLater(
                            cursor.getInt(idColumn),
                            cursor.getInt(vodIdColumn),
                            cursor.getInt(playlistIdColumn),
                            cursor.getInt(dateColumn),
                            cursor.getString(typeColumn)
                        )
                    } else {
                        null
                    }
                } finally {
                    // Runs even if a column lookup throws, so the cursor is closed and the query
                    // returned to Room's pool.
                    cursor.close()
                    query.release()
                }
                _watchLater.value = later != null
            }
        }
    }

    /**
     * Publishes the fetched movie before its TMDB info, marks success, and only then builds the
     * similar list, so the screen can show the movie before similar movies arrive.
     */
    private suspend fun getMovie() {
        when (val result = repo.getMovie(movieId)) {
            is ApiResult.Success -> {
                val movie = result.data.also {
                    _movie.value = it
                }
                // A tmdbId of 0 or less skips the TMDB call and leaves movieInfo null.
                if (movie.tmdbId > 0) {
                    _movieInfo.value = tmdbRepository.getMovieInfo(movie.tmdbId).also {
                        it.toString()
                    }
                }
                _uiStatus.value = UiStatus.SUCCESS
                // With no cached moviesData, or a movie with no category, similar stays empty.
                moviesData?.let {
                    if (movie.categoryList.isNotEmpty() || movie.categoryId > 0) {
                        val movies = it.movies
                        val list = mutableListOf<Movie>()
                        // Smarters v2 items match when another movie's categoryList contains this
                        // movie's first category; if this movie lists A then B, a movie listing
                        // only A matches and one listing only B does not. Other playlists need an
                        // equal categoryId.
                        if (playlist.isSMARTERSV2()) {
                            movies.forEach { other ->
                                if (movie.categoryList.isNotEmpty() && other.categoryList.contains(movie.categoryList[0]) && other.id != movie.id) {
                                    list.add(other)
                                }
                            }
                        } else {
                            movies.forEach { other ->
                                if (other.categoryId == movie.categoryId && other.id != movie.id) {
                                    list.add(other)
                                }
                            }
                        }
                        // Keeps cache order and the first ten matches; fewer if fewer matched.
                        _similar.value = list.take(10)
                    }
                }
            }

            is ApiResult.Error -> {
                error = "Error"
            }
        }
    }

    /**
     * Inserts inside a transaction; if the insert throws, the transaction ends without commit and
     * the flag is not set.
     */
    fun addWatchLater(vod: Movie, playlistId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val later = vod.toWatchLater(playlistId)
            val delegate = watchLaterLocalDataSource.delegate as WatchLaterDao_Impl
            val database: RoomDatabase = delegate.__db
            database.assertNotSuspendingTransaction()
            database.beginTransaction()
            try {
                delegate.__insertionAdapterOfWatchLater.insert(later)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
            _watchLater.value = true
        }
    }

    /**
     * The flag becomes false only after the data source call returns.
     */
    fun removeWatchLater(playlistId: Int, vodId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            watchLaterLocalDataSource.remove(playlistId, vodId)
            _watchLater.value = false
        }
    }
}
