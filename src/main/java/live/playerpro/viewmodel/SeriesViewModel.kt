/*
 * Loads the series catalogue for one playlist and serves category lists, text search and retry
 * views over it. On creation it looks up the playlist by the "playlistId" saved-state key on the
 * IO dispatcher. It then sets up a repository with the playlist's URL and credentials, and only
 * after that loads data. A top-level seriesData cache is reused when it is already full. Results
 * go out through state flows for status, data, search results, the chosen category and that
 * category's series; updateCategory sets the list that filterByText searches.
 */
package live.playerpro.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import live.playerpro.data.repo.PlaylistRepositoryFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.playerpro.seriesData
import live.playerpro.data.ApiResult
import live.playerpro.data.repo.BaseRepository
import live.playerpro.model.Category
import live.playerpro.model.Playlist
import live.playerpro.model.Serie
import live.playerpro.model.SeriesData
import live.playerpro.model.UiStatus
import live.playerpro.model.enums.CategoryShuffleType
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.data.local.PlaylistLocalDataSource

@HiltViewModel
class SeriesViewModel @Inject constructor(
    private val playlistRepositoryFactory: PlaylistRepositoryFactory,
    private val playlistLocalDataSource: PlaylistLocalDataSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Assigned only inside the init coroutine, so loadData, including the call made by retry,
     * relies on init having reached this assignment first.
     */
    lateinit var repo: BaseRepository
    private var playlist = Playlist()
    /**
     * A missing key gives 0; if the local lookup returns null, a default Playlist is used in its
     * place.
     */
    val playlistId = savedStateHandle.get<Int>("playlistId") ?: 0

    private val _uiStatus = MutableStateFlow(UiStatus.LOADING)
    val uiStatus = _uiStatus

    private val _data = MutableStateFlow(SeriesData())
    val data = _data
    private val _searchResults = MutableStateFlow<List<Serie>?>(null)
    val searchResults = _searchResults
    private val _categorySerieList = MutableStateFlow<List<Serie>?>(null)
    val categorySerieList = _categorySerieList
    private val _category = MutableStateFlow<Category?>(null)
    val category = _category

    init {
        viewModelScope.launch(Dispatchers.IO) {
            playlist = playlistLocalDataSource.getPlaylistById(playlistId) ?: Playlist()
            // The same isSMARTERSV2 flag later decides whether getByCategory matches on
            // categoryList or on categoryId.
            repo = playlistRepositoryFactory.getRepository(playlist.isSMARTERSV2()).apply {
                setApiUrl(playlist.url)
                setUsername(playlist.username)
                setPassword(playlist.password)
            }
            loadData()
        }
    }

    /**
     * Any seriesLimit below 0 means no limit. For example, with 50 matches and a limit of 20,
     * BEFORE shuffles all 50 and then keeps 20 random ones, while AFTER keeps the first 20 and
     * only shuffles their order.
     */
    fun getByCategory(category: Category, seriesLimit: Int = 20): List<Serie> {
        var series = if (playlist.isSMARTERSV2()) {
            _data.value.series.filter { serie ->
                serie.categoryList.contains(category.id)
            }
        } else {
            _data.value.series.filter { serie ->
                serie.categoryId == category.id
            }
        }
        if (category.shuffle == CategoryShuffleType.BEFORE) {
            series = series.toMutableList()
            series.shuffle()
        }
        if (seriesLimit > -1) {
            series = series.take(seriesLimit)
        }
        if (category.shuffle == CategoryShuffleType.AFTER) {
            series = series.toMutableList()
            series.shuffle()
        }
        return series
    }

    /**
     * If the shared cache is full, it is published with no repository call. Otherwise the
     * repository result is published and cached. A result that is not full is fetched again with
     * checkForUpdate set to true every 2 seconds, until a full result or an error arrives. An
     * error sets ERROR and leaves the data as it was.
     */
    private suspend fun loadData(checkForUpdate: Boolean = false) {
        seriesData?.let {
            if (it.isFull) {
                _data.update {_ ->
                    seriesData!!
                }
                _uiStatus.update {_ ->
                    UiStatus.SUCCESS
                }
                return
            }
        }
        when (val result = repo.getSeriesData(checkForUpdate)) {
            is ApiResult.Success -> {
                _data.update {_ ->
                    result.data
                }
                _uiStatus.update {_ ->
                    UiStatus.SUCCESS
                }
                seriesData = result.data
                if (!result.data.isFull) {
                    delay(2000)
                    loadData(true)
                }
            }
            is ApiResult.Error -> _uiStatus.update {_ ->
                UiStatus.ERROR
            }
        }
    }
    /**
     * Starts again from the cache check, so a full cache ends the error state with no fetch.
     */
    fun retry() {
        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * Holds the last normalized query so that a longer query can narrow the previous results.
     */
    private var previousSearchText: String = ""
    fun filterByText(searchText: String, order: SearchResultsOrder) {
        viewModelScope.launch {
            // Only lowercase acute vowels are replaced; uppercase accented letters stay as typed.
            val normalizedSearchText = searchText
                .replace("á", "a")
                .replace("é", "e")
                .replace("í", "i")
                .replace("ó", "o")
                .replace("ú", "u")
            // Narrowing applies only when the old query had at least two characters and the new
            // one extends it. For example, after "ab", the query "abc" filters just the "ab"
            // matches rather than the full list.
            var filtered = if (previousSearchText.length > 1 && normalizedSearchText.startsWith(previousSearchText) && _searchResults.value != null) {
                _searchResults.value!!.filter { item ->
                    item.name
                        .replace("á", "a")
                        .replace("é", "e")
                        .replace("í", "i")
                        .replace("ó", "o")
                        .replace("ú", "u")
                        .contains(normalizedSearchText, ignoreCase = true)
                }
            } else {
                (_categorySerieList.value ?: _data.value.series).filter { serie ->
                    if (normalizedSearchText.length == 1) {
                        // A one-character query compares against the raw name, so "a" does not
                        // match "á".
                        serie.name.contains(normalizedSearchText, ignoreCase = true)
                    } else {
                        serie.name
                            .replace("á", "a")
                            .replace("é", "e")
                            .replace("í", "i")
                            .replace("ó", "o")
                            .replace("ú", "u")
                            .contains(normalizedSearchText, ignoreCase = true)
                    }

                }
            }
            // Any order other than these two keeps the order of the source list.
            when (order) {
                SearchResultsOrder.ALPHABET -> {
                    filtered = filtered.sortedWith(compareBy { it.name })
                }
                SearchResultsOrder.RELEASE_DATE -> {
                    filtered = filtered.sortedWith(compareBy { it.releaseDate })
                }
                else -> {}
            }
            previousSearchText = normalizedSearchText
            _searchResults.update {
                filtered
            }
        }
    }

    /**
     * Passing null clears the category but leaves categorySerieList as it was, so searches still
     * use it.
     */
    fun updateCategory(category: Category?) {
        _category.value = category
        category?.let {
            // A limit of -1 returns every matching series, shuffled as the category's shuffle
            // setting says.
            _categorySerieList.value = getByCategory(it, -1)
        }
    }

}
