/*
 * Holds the channel screen state for one playlist: it loads the playlist from local storage,
 * configures a repository with the playlist's URL and credentials, then fetches channels and
 * categories. Fetched results are marked with stored favorites, sorted, and kept in the
 * module-level channelList and channelsCategoryList, so a later load reuses them without a fetch.
 * Selecting a category refills filteredChannels from data, and any change to the channel order
 * re-sorts both lists. Favorite changes write to the DAO on the IO dispatcher and update the
 * in-memory lists at once, without waiting for the write to finish.
 */
package live.playerpro.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import live.playerpro.data.repo.PlaylistRepositoryFactory
import live.playerpro.data.local.UserPreferencesDataSource
import live.playerpro.channelList
import live.playerpro.channelsCategoryList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.playerpro.R
import live.playerpro.data.ApiResult
import live.playerpro.data.local.FavoritesLocalDataSource
import live.playerpro.data.repo.BaseRepository
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.ChannelFavorite
import live.playerpro.model.ChannelsData
import live.playerpro.model.Playlist
import live.playerpro.model.UiStatus
import live.playerpro.data.local.PlaylistLocalDataSource

/**
 * Depends on init for its setup, because repo is assigned there and every repository call reaches
 * it only after that.
 */
class ChannelsViewModel(
    context: Context,
    private val playlistRepositoryFactory: PlaylistRepositoryFactory,
    private val favoritesLocalDataSource: FavoritesLocalDataSource,
    private val playlistLocalDataSource: PlaylistLocalDataSource,
    key: UserPreferencesDataSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private lateinit var repo: BaseRepository
    /**
     * This comes from the navigation arguments and defaults to 0, in which case init skips loading
     * and uiStatus stays LOADING.
     */
    var playlistId = savedStateHandle.get<Int>("playlistId") ?: 0

    private val _playlist = MutableStateFlow(Playlist())
    val playlist = _playlist.asStateFlow()

    private val _uiStatus = MutableStateFlow(UiStatus.LOADING)
    val uiStatus = _uiStatus.asStateFlow()

    private val _data = MutableStateFlow(ChannelsData())
    val data = _data.asStateFlow()

    private val _category = MutableStateFlow<ChannelCategory?>(null)
    val category = _category.asStateFlow()

    private val _searchText = MutableStateFlow("")

    private val _filteredChannels = MutableStateFlow(listOf<Channel>())
    val filteredChannels = _filteredChannels.asStateFlow()

    val favoritesCategoryName: String = context.getString(R.string.favorites)

    /**
     * This is shared eagerly, so the value is already set when loadChannelsData reads it; until
     * preferences emit it is null, which sorts by id.
     */
    val channelsOrder: StateFlow<Int?> =
        key.channelsOrder.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * This is true for any non-empty text, and the 5000 ms grace keeps it alive across brief
     * unsubscriptions such as rotation.
     */
    val isSearchActive = _searchText
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), false)

    init {
        if (playlistId > 0) {
            viewModelScope.launch(Dispatchers.IO) {
                _playlist.value = playlistLocalDataSource.getPlaylistById(playlistId)
                    ?: Playlist()
                // The repository type depends on the playlist's isSMARTERSV2 flag, and it must get
                // its URL, username and password before loadChannelsData calls getChannelsData.
                repo = playlistRepositoryFactory.getRepository(_playlist.value.isSMARTERSV2())
                    .apply {
                        setApiUrl(_playlist.value.url)
                        setUsername(_playlist.value.username)
                        setPassword(_playlist.value.password)
                    }
                loadChannelsData()
            }
        }
        viewModelScope.launch {
            channelsOrder.collect {
                // Order 0 sorts by name; any other value, including null, sorts by id. For
                // example, channels B (id 1) and A (id 2) become A, B under 0 and B, A otherwise.
                val order = if (it == 0) compareBy { c: Channel -> c.name } else compareBy { c: Channel -> c.id }
                _data.update { d -> d.copy(channels = d.channels.sortedWith(order)) }
                // This re-sorts the category view as well, so the visible list follows the new
                // order without a fresh category selection.
                _filteredChannels.value = _filteredChannels.value.sortedWith(order)
            }
        }
    }

    /**
     * Loads full channel data (channel list and categories) from the repository.
     *
     * If channels data is already cached in memory, the cached data is used.
     * Otherwise, it fetches data from the repository, marks favorites, sorts the channels
     * based on channelsOrder, and caches the result for future use.
     */
    private suspend fun loadChannelsData() {
        // Both cached lists must be set for a fetch to be skipped; they are filled together at the
        // end of a successful fetch.
        if (channelList != null && channelsCategoryList != null) {
            _data.value = ChannelsData(channelList!!, channelsCategoryList!!)
            channelsCategoryList!!.firstOrNull()?.let { updateCategory(it) }
            _uiStatus.value = UiStatus.SUCCESS
            return
        }
        when (val response = repo.getChannelsData()) {
            is ApiResult.Error -> _uiStatus.value = UiStatus.ERROR
            is ApiResult.Success -> {
                // If reading favorites fails, the result is an empty list, so no channel is marked
                // and no favorites category is added.
                val favorites = try {
                    favoritesLocalDataSource.getByPlaylist(playlistId)
                } catch (e: Exception) {
                    e.printStackTrace()
                    listOf()
                }
                val channels: List<Channel> = response.data.channels.map {
                    try {
                        it.favorite = favorites.contains(it.id)
                    } catch (e: Exception) {
                    }
                    it
                }.sortedWith(
                    if (channelsOrder.value == 0) compareBy { c: Channel -> c.name } else compareBy { c: Channel -> c.id }
                )
                // The favorites pseudo-category, with id 0 as getByCategory expects, is appended
                // only when this playlist has at least one favorite.
                val categories: List<ChannelCategory> =
                    if (favorites.isEmpty()) response.data.categories else response.data.categories + listOf(
                        ChannelCategory(id = 0, name = favoritesCategoryName)
                    )
                _data.value = response.data.copy(
                    channels = channels,
                    categories = categories
                )
                categories.firstOrNull()?.let {
                    updateCategory(it)
                    _category.value = it
                }
                _uiStatus.value = UiStatus.SUCCESS
                // The cache holds the same Channel objects as data, so later in-place favorite
                // flags also show up on a cached reload.
                channelList = channels
                channelsCategoryList = categories
            }
        }
    }

    fun reportBug(id: Int, reason: String) {
        viewModelScope.launch {
            repo.sendChannelReport(id, reason)
        }
    }

    /**
     * Removes the favorite from the database and unmarks the channel in the filtered list.
     */
    fun deleteFavorite(playlistId: Int, itemId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val favoriteDao = favoritesLocalDataSource.favoriteDao
            val db = favoriteDao.__db
            // Room's check that the current thread is not inside a suspending transaction, which
            // must hold before a blocking transaction begins.
            db.assertNotSuspendingTransaction()
            val deleteStatement = favoriteDao.__preparedStmtOfDelete
            val statement = deleteStatement.acquire()
            // The playlist id fills the first placeholder of the prepared delete statement and the
            // item id fills the second.
            statement.bindLong(1, playlistId.toLong())
            statement.bindLong(2, itemId.toLong())
            try {
                db.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                // The statement is handed back to the DAO's shared pool even if the delete throws.
                deleteStatement.release(statement)
            }
        }
        // The in-place flag change reaches data and the cache, but the filtered list holds copies,
        // so it is rebuilt below to emit a new value.
        _data.value.channels.find { it.id == itemId }?.favorite = false
        _filteredChannels.update { channels ->
            channels.map {
                if (it.id == itemId) it.copy(favorite = false) else it
            }
        }
    }

    /**
     * Filters channels by specific category id; id 0 stands for the favorites.
     */
    fun getByCategory(categoryId: Int): ArrayList<Channel> {
        // Category id 0 is the favorites pseudo-category. For SMARTERS v2 playlists a channel can
        // belong to several categories, so categoryList is searched; otherwise the single category
        // field must match.
        return if (categoryId == 0) {
            _data.value.channels.filter(Channel::favorite) as ArrayList<Channel>
        } else if (_playlist.value.isSMARTERSV2()) {
            _data.value.channels.filter { channel ->
                channel.categoryList.contains(categoryId)
            } as ArrayList<Channel>
        } else {
            _data.value.channels.filter {
                it.category == categoryId
            } as ArrayList<Channel>
        }
    }

    /**
     * Stores the favorite in the database and marks the channel in the filtered list.
     */
    fun insertFavorite(playlistId: Int, itemId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val favorite = ChannelFavorite(
                playlist = playlistId,
                item = itemId
            )
            val favoriteDao = favoritesLocalDataSource.favoriteDao
            val db = favoriteDao.__db
            db.assertNotSuspendingTransaction()
            db.beginTransaction()
            try {
                // The insertion adapter adds one ChannelFavorite row for this playlist and item;
                // the returned row id is not used.
                favoriteDao.__insertionAdapterOfChannelFavorite.insertAndReturnId(favorite)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        // As in deleteFavorite, the flag is set before the IO write completes, so the UI updates
        // at once.
        _data.value.channels.find { it.id == itemId }?.favorite = true
        _filteredChannels.update { channels ->
            channels.map {
                if (it.id == itemId) it.copy(favorite = true) else it
            }
        }
    }

    /**
     * Updates [_category] StateFlow with a new channel category and retrieves corresponding list of channels
     */
    fun updateCategory(category: ChannelCategory) {
        _category.value = category
        // Replaces the visible list with the channels of the chosen category, in whatever order
        // data currently holds.
        _filteredChannels.update { getByCategory(category.id) }
    }

    /**
     * Retrieves the channels whose lowercased name contains the text query
     */
    suspend fun getByText(searchText: String): List<Channel> = withContext(Dispatchers.IO) {
        _data.value.channels.filter {
            // Only the channel name is lowercased, and the query is matched as given: 'news'
            // matches 'BBC News', while 'News' does not.
            it.name.lowercase().contains(searchText)
        }
    }

    /**
     * Loads the channel data again, e.g. after an error
     */
    fun retry() {
        // A fresh coroutine reruns the whole load; if the cache was filled meanwhile, it is used
        // instead of a new fetch.
        viewModelScope.launch {
            loadChannelsData()
        }
    }

}
