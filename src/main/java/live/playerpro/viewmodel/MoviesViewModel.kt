/*
 * Backs the movie screens of one playlist. On the IO dispatcher, creation loads the playlist and
 * configures a repository with its URL and credentials. It then reads the saved watch-later and
 * continue-watching movie ids and loads the catalog. Loaded movies are tagged with those two list
 * categories and published through data and uiStatus, and a partial catalog is fetched again until
 * it is full. The chosen category feeds categoryMovieList, which search filters in place of the
 * full catalog. Each new search cancels the previous one, and a mutex runs them one at a time.
 */
package live.playerpro.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import live.playerpro.data.local.dao.WatchLaterDao_Impl
import live.playerpro.data.local.dao.ContinueWatchingDao_Impl
import live.playerpro.data.repo.PlaylistRepositoryFactory
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import live.playerpro.R
import live.playerpro.data.ApiResult
import live.playerpro.data.local.db.AppDatabase_Impl
import live.playerpro.data.repo.BaseRepository
import live.playerpro.model.Category
import live.playerpro.model.Movie
import live.playerpro.model.MoviesData
import live.playerpro.model.Playlist
import live.playerpro.model.UiStatus
import live.playerpro.moviesData
import live.playerpro.model.enums.CategoryShuffleType
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.data.local.PlaylistLocalDataSource
import live.playerpro.data.local.WatchLaterLocalDataSource
import live.playerpro.data.local.ContinueWatchingLocalDataSource

// Last loaded movie data; reused as long as it is complete

class MoviesViewModel(
    private val context: Context,
    private val playlistLocalDataSource: PlaylistLocalDataSource,
    private val watchLaterLocalDataSource: WatchLaterLocalDataSource,
    private val continueWatchingLocalDataSource: ContinueWatchingLocalDataSource,
    private val playlistRepositoryFactory: PlaylistRepositoryFactory,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Falls back to 0 when the saved state has no playlistId; init then looks up that id and uses
     * an empty Playlist when none is found.
     */
    val playlistId: Int = savedStateHandle.get<Int>("playlistId") ?: 0
    /**
     * Stays the default Playlist until init has loaded it; getByCategory reads it to choose how
     * movies are matched to a category.
     */
    private var playlist: Playlist = Playlist()

    /**
     * Starts at LOADING; loadMoviesData sets SUCCESS after publishing data, and ERROR when the
     * repository fails.
     */
    private val _uiStatus = MutableStateFlow(UiStatus.LOADING)
    val uiStatus = _uiStatus.asStateFlow()

    private val _data = MutableStateFlow(MoviesData())
    val data = _data.asStateFlow()

    /**
     * Null until the first search finishes; a non-null value lets a longer query filter these
     * results instead of the whole list.
     */
    private val _searchResults = MutableStateFlow<List<Movie>?>(null)
    val searchResults = _searchResults.asStateFlow()

    /**
     * Keeps the last non-null category's movies when updateCategory gets null, so search keeps
     * using that list.
     */
    private val _categoryMovieList = MutableStateFlow<List<Movie>?>(null)
    val categoryMovieList = _categoryMovieList.asStateFlow()

    private val _category = MutableStateFlow<Category?>(null)
    val category = _category.asStateFlow()
    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()
    /**
     * Read only when a search runs, so setting a new order takes effect from the next
     * updateSearchText.
     */
    internal val _searchOrder = MutableStateFlow(SearchResultsOrder.RELEASE_DATE)
    val searchOrder = _searchOrder.asStateFlow()
    /**
     * Normalized text of the last completed search, written only after its result is published.
     */
    private var previousSearchText = ""
    private var searchJob: Job? = null
    /**
     * Makes search jobs run one after another, so a job never reads previousSearchText and
     * _searchResults while another job is writing them.
     */
    private val searchMutex = Mutex()

    /**
     * Set in init before loadMoviesData, which reads both. removeWatchLater and
     * removeContinueWatching do not update these lists.
     */
    private lateinit var watchLaterList: ArrayList<Int>
    private lateinit var continueWatchingList: ArrayList<Int>

    init {
        viewModelScope.launch (Dispatchers.IO) {
            playlist = playlistLocalDataSource.getPlaylistById(playlistId) ?: Playlist()
            // The repository kind depends on the loaded playlist, so it can only be created after
            // getPlaylistById returns.
            repo = playlistRepositoryFactory.getRepository(playlist.isSMARTERSV2()).also {
                it.setApiUrl(playlist.url)
                it.setUsername(playlist.username)
                it.setPassword(playlist.password)
            }

            // Ids of the movies saved to watch later for this playlist
            val watchLaterDao = watchLaterLocalDataSource.delegate as WatchLaterDao_Impl
            // Queries Room directly; the one bound argument limits rows to this playlist, and the
            // query keeps only movie entries.
            val watchLaterQuery = RoomSQLiteQuery.acquire("SELECT vodId FROM watchlater WHERE playlistId = ? AND type = 'movie'", 1)
            watchLaterQuery.bindLong(1, playlistId.toLong())
            val watchLaterDb: RoomDatabase = watchLaterDao.__db
            watchLaterDb.assertNotSuspendingTransaction()
            val watchLaterCursor = watchLaterDb.query(watchLaterQuery, null)
            // The finally block closes the cursor and returns the query to Room's pool even if
            // reading a row throws.
            watchLaterList = try {
                val ids = ArrayList<Int>(watchLaterCursor.count)
                while (watchLaterCursor.moveToNext()) {
                    ids.add(watchLaterCursor.getInt(0))
                }
                ids
            } finally {
                watchLaterCursor.close()
                watchLaterQuery.release()
            }

            // Ids of the movies the user started watching for this playlist
            val continueWatchingDao = continueWatchingLocalDataSource.delegate as ContinueWatchingDao_Impl
            val continueWatchingQuery = RoomSQLiteQuery.acquire("SELECT vodId FROM continuewatching WHERE playlistId = ? AND type = 'movie'", 1)
            continueWatchingQuery.bindLong(1, playlistId.toLong())
            val continueWatchingDb: RoomDatabase = continueWatchingDao.__db
            continueWatchingDb.assertNotSuspendingTransaction()
            val continueWatchingCursor = continueWatchingDb.query(continueWatchingQuery, null)
            continueWatchingList = try {
                val ids = ArrayList<Int>(continueWatchingCursor.count)
                while (continueWatchingCursor.moveToNext()) {
                    ids.add(continueWatchingCursor.getInt(0))
                }
                ids
            } finally {
                continueWatchingCursor.close()
                continueWatchingQuery.release()
            }

            // Runs last because it tags movies using both id lists filled above.
            loadMoviesData(false)
        }
    }

    /**
     * A negative limit returns every match. BEFORE shuffles all matches before taking, so it
     * returns a random subset. AFTER keeps the first matches in catalog order and shuffles only
     * those. Example: matches [a, b, c, d] with limit 2 and AFTER give a and b in either order.
     */
    fun getByCategory(category: Category, limit: Int = 20): List<Movie> {
        val all = _data.value.movies
        // SMARTERSV2 playlists match against each movie's categoryList, which is where
        // loadMoviesData adds the watch-later and continue-watching ids. Other playlists match
        // only the single categoryId.
        var result = if (playlist.isSMARTERSV2()) all.filter { it.categoryList.contains(category.id) } else all.filter { it.categoryId == category.id }
        if (category.shuffle == CategoryShuffleType.BEFORE) result = result.toMutableList().also {
            Collections.shuffle(it)
        }
        if (limit > -1) result = result.take(limit)
        if (category.shuffle == CategoryShuffleType.AFTER) result = result.toMutableList().also {
            Collections.shuffle(it)
        }
        return result
    }

    /**
     * Assigned in init; loadMoviesData needs it set before it runs.
     */
    lateinit var repo: BaseRepository

    private suspend fun loadMoviesData(refresh: Boolean) {
        // Once a full catalog is cached, loading skips the repository, for retry as well.
        if (moviesData?.isFull == true) {
            _data.value = moviesData!!
            _uiStatus.value = UiStatus.SUCCESS
            return
        }
        // refresh is false on the first call and true for each follow-up load of a partial
        // catalog.
        val result = repo.getMoviesData(refresh)
        when (result) {
            is ApiResult.Success -> {
                // Falls back to the same reserved ids that are used when these categories are
                // inserted below.
                val watchLaterCategoryId = result.data.categories.find { it.isWatchLater }?.id ?: Category.WATCH_LATER_ID
                val continueWatchingCategoryId = result.data.categories.find { it.isContinueWatching }?.id ?: Category.CONTINUE_WATCHING_ID
                // A movie in both lists takes the first branch, which adds both ids: categoryList
                // [5] becomes [5, watch-later id, continue-watching id].
                val updatedMovies = result.data.movies.map { movie ->
                    when (movie.id) {
                        in watchLaterList -> {
                            val newIds = movie.categoryList.toMutableList().also { ids -> ids.add(watchLaterCategoryId); if (movie.id in continueWatchingList) ids.add(continueWatchingCategoryId) }
                            movie.copy(categoryList = newIds)
                        }
                        in continueWatchingList -> {
                            val newIds = movie.categoryList.toMutableList().also { ids -> ids.add(continueWatchingCategoryId) }
                            movie.copy(categoryList = newIds)
                        } else -> movie
                    }
                }
                val updatedCategories = result.data.categories.toMutableList().also { categories ->
                    when {
                        // An empty id list removes the category; otherwise it is inserted at index
                        // 1 if missing, or at index 0 when there are no categories.
                        watchLaterList.isEmpty() -> categories.removeAll { it.isWatchLater }
                        categories.none { it.isWatchLater } -> categories.add(minOf(1, categories.size), Category(Category.WATCH_LATER_ID, context.getString(R.string.watch_later)))
                    }
                    when {
                        continueWatchingList.isEmpty() -> categories.removeAll { it.isContinueWatching }
                        // Both are inserted at index 1, so continue watching lands before watch
                        // later. [A, B] becomes [A, WL, B] and then [A, CW, WL, B]; with no
                        // categories the result is [WL, CW].
                        categories.none { it.isContinueWatching } -> categories.add(minOf(1, categories.size), Category(Category.CONTINUE_WATCHING_ID, context.getString(R.string.continue_watching)))
                    }
                }
                val updatedData = result.data.copy(movies = updatedMovies, categories = updatedCategories)
                _data.value = updatedData
                _uiStatus.value = UiStatus.SUCCESS
                // Cached after publishing, so a later load or retry reuses it once isFull is true.
                moviesData = updatedData
                // A partial catalog triggers another load after two seconds. Each pass republishes
                // the data and repeats until a full catalog arrives or the repository returns an
                // error.
                if (!result.data.isFull) {
                    delay(2000L)
                    loadMoviesData(true)
                }
            }

            is ApiResult.Error -> {
                // Data published by an earlier pass stays in _data.
                _uiStatus.value = UiStatus.ERROR
            }
        }
    }

    /**
     * Passing null clears the category but leaves categoryMovieList unchanged.
     */
    fun updateCategory(category: Category?) {
        _category.value = category
        if (category != null)
            // A limit of -1 returns every match, shuffled when the category's shuffle type asks
            // for it.
            _categoryMovieList.value = getByCategory(category, -1)
    }

    fun updateSearchText(searchText: String) {
        _searchText.value = searchText
        // Each job reads _searchText only once it holds the lock, so it searches the latest text
        // rather than the text it was launched with.
        searchJob?.cancel()
        searchJob = viewModelScope.launch (Dispatchers.IO) { searchMutex.withLock {
            // Only lowercase á, é, í, ó and ú are replaced, and the contains checks ignore case.
            val normalizedText = _searchText.value.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u")
            // A query that extends the previous one only narrows the earlier results: "bat" then
            // "batm" filters the "bat" matches. Any name containing "batm" also contains "bat".
            // For a one-character query, names are matched without accent folding, so its results
            // are never narrowed.
            var result = if (previousSearchText.length > 1 && normalizedText.startsWith(previousSearchText) && _searchResults.value != null)_searchResults.value!!.filter { it.name.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").contains(normalizedText, true) }
                else (_categoryMovieList.value ?: _data.value.movies).filter { if (normalizedText.length == 1) it.name.contains(normalizedText, true) else it.name.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").contains(normalizedText, true) }
            result = when (_searchOrder.value) {
                SearchResultsOrder.ALPHABET -> result.sortedWith { pre, next -> pre.name.compareTo(next.name) }
                // Both orders are ascending, by name or by year; any other order keeps the filter
                // order.
                SearchResultsOrder.RELEASE_DATE -> result.sortedWith { pre, next -> pre.year.compareTo(next.year) }
                else -> result
            }
            // A cancelled job stops here, before it can overwrite previousSearchText or the
            // results of a newer search.
            ensureActive()
            previousSearchText = normalizedText
            _searchResults.value = result
        } }
    }

    /**
     * Reuses the cached catalog if it is full; otherwise it asks the repository again without
     * refresh.
     */
    fun retry() { viewModelScope.launch(Dispatchers.IO) { loadMoviesData(false) } }
    /**
     * Only storage changes here; this call does not update the loaded data or the in-memory id
     * lists.
     */
    fun removeContinueWatching(playlistId: Int, vodId: Int) { viewModelScope.launch(Dispatchers.IO) { continueWatchingLocalDataSource.removeMovie(playlistId, vodId) } }
    fun removeWatchLater(playlistId: Int, vodId: Int) { viewModelScope.launch(Dispatchers.IO) { watchLaterLocalDataSource.remove(playlistId, vodId) } }
}
