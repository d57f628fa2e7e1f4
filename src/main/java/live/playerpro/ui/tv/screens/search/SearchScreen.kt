/*
 * Searches channels, movies and series from one typed query held in remembered state. Each view
 * model's results are copied into local list states by effects, and a query effect starts a new
 * search whenever the text changes and is not empty. The results column is built from these state
 * holders. Tv filters the channels it receives and gives its first result the focus target that
 * Enter on the keyboard aims at. Movies and Series draw their lists as poster rows and draw
 * nothing when their list is empty.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Button
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import live.playerpro.LocalAuthManager
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.model.Channel
import live.playerpro.model.Movie
import live.playerpro.model.Playlist
import live.playerpro.model.Serie
import live.playerpro.ui.tv.composables.keyboard.TvKeyboard
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.SeriesViewModel

/**
 * The TV search: the on-screen keyboard on the left, and on the right the channels, movies and
 * series whose names hold the typed text. Each change of the text searches again; Enter moves the
 * focus to the results.
 */
@Composable
fun SearchScreen(
    channelsViewModel: ChannelsViewModel = hiltViewModel(),
    moviesViewModel: MoviesViewModel = hiltViewModel(),
    seriesViewModel: SeriesViewModel = hiltViewModel()
) {
    // An empty query never triggers a search; it only brings back the hint text.
    val searchQuery = remember { mutableStateOf("") }
    // Channel results are written into this holder by the search effect, which receives the holder
    // itself.
    val itemList = remember { mutableStateOf(listOf<Channel>()) }
    val movieList = remember { mutableStateOf(listOf<Movie>()) }
    val serieList = remember { mutableStateOf(listOf<Serie>()) }
    // The same flag is handed three times to the results column builder, once for each section.
    val showSection = remember { mutableStateOf(true) }
    val currentPlaylist by channelsViewModel.playlist.collectAsStateWithLifecycle()
    // Starts from the playlist seen at first composition and is then kept in step by the effect
    // below.
    val playlist = remember { mutableStateOf(currentPlaylist) }
    val movies by moviesViewModel.searchResults.collectAsStateWithLifecycle()
    val series by seriesViewModel.searchResults.collectAsStateWithLifecycle()
    val keyboardFr = remember { FocusRequester() }
    val resultsFr = remember { FocusRequester() }
    LaunchedEffect(currentPlaylist) { playlist.value = currentPlaylist }
    // Null results from either view model become empty lists, so the sections below never see
    // null.
    LaunchedEffect(movies) { movieList.value = movies.orEmpty() }
    LaunchedEffect(series) { serieList.value = series.orEmpty() }
    // Keyed on the text, so each edit cancels the coroutine from the previous run before a new one
    // starts.
    LaunchedEffect(searchQuery.value) {
        // Clearing the text starts no search, so the last results stay in their holders.
        if (searchQuery.value.isNotEmpty()) launchSearchEffects(channelsViewModel, searchQuery, itemList, moviesViewModel, seriesViewModel)
    }
    // Runs once, at first composition, to put the focus on the keyboard.
    LaunchedEffect(Unit) { focusEffect(keyboardFr) }
    Row(Modifier.fillMaxSize().padding(24.dp), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // The typed text doubles as the title; the hint is shown only while it is empty.
            Text(searchQuery.value.ifEmpty { stringResource(R.string.search_hint) }, style = MaterialTheme.typography.titleLarge)
            TvKeyboard(
                focusRequester = keyboardFr,
                onDeletePress = { searchQuery.value = searchQuery.value.dropLast(1) },
                onEnterPress = { focusEffectNow(resultsFr) },
                onKeyPress = { searchQuery.value += it }
            )
        }
        // A weight of 1 gives the results all the width the keyboard column leaves.
        LazyColumn(
            Modifier.weight(1f),
            content = SearchScreenLazyColumnItems(
                searchQuery, showSection, playlist.value.id, resultsFr, itemList, playlist, showSection, movieList, showSection, serieList
            )
        )
    }
}

/**
 * Requests focus at once, and any exception thrown by the request is caught and ignored.
 */
private fun focusEffectNow(requester: FocusRequester) {
    try { requester.requestFocus() } catch (_: Exception) { }
}

/**
 * The channels found for [query] (the ten first, accents on vowels ignored when narrowing a
 * previous search); OK on one plays it.
 */
@Composable
fun Tv(query: String, channels: List<Channel>, playlistId: Int, playlist: Playlist, focusRequester: FocusRequester) {
    val context = LocalContext.current
    // A null user code is turned into an empty string by the effect below.
    val userCode by LocalAuthManager.current.userCode.collectAsStateWithLifecycle()
    val code = remember { mutableStateOf("") }
    val previousSearchText = remember { mutableStateOf("") }
    val searchResults = remember { mutableStateOf(listOf<Channel>()) }
    val searchResultsLimited = remember { mutableStateOf(listOf<Channel>()) }
    val searching = remember { mutableStateOf(true) }
    LaunchedEffect(userCode) { code.value = userCode.orEmpty() }
    // The channels come searched for the current text, and can arrive after more was typed:
    // each list is filtered again in full rather than narrowing results found in an older list.
    LaunchedEffect(channels) {
        // With the previous text reset, the filter cannot treat this run as narrowing an earlier
        // search.
        previousSearchText.value = ""
        tvFilterEffect(query, query, channels, previousSearchText, searchResults, searchResultsLimited, searching)
    }
    // Nothing is drawn, not even the section title, until the filter has produced at least one
    // channel.
    if (searchResultsLimited.value.isEmpty()) return
    SearchSection(stringResource(R.string.tab_channels)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(searchResultsLimited.value) { index, item ->
                Button(
                    onClick = SearchScreenTvPlayAction(context, item, playlist, code, playlistId),
                    modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
                ) { Text(item.name) }
            }
        }
    }
}

/** The movies found, as posters; OK on one opens it. */
@Composable
fun Movies(query: String?, list: List<Movie>, playlistId: Int) {
    val navController = LocalNavController.current
    // Seeded from the first list and refreshed by the effect below; the row builder reads this
    // holder.
    val state = remember { mutableStateOf(list) }
    val firstFr = remember { FocusRequester() }
    LaunchedEffect(list) { state.value = list }
    // The check uses the incoming list, not the holder, which is updated only after the effect
    // runs.
    if (list.isEmpty()) return
    SearchSection(stringResource(R.string.tab_movies)) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = SearchScreenRowHandler(state, firstFr, navController, playlistId, 0))
    }
}

/** The series found, as posters; OK on one opens it. */
@Composable
fun Series(query: String?, list: List<Serie>, playlistId: Int) {
    val navController = LocalNavController.current
    val firstFr = remember { FocusRequester() }
    if (list.isEmpty()) return
    SearchSection(stringResource(R.string.tab_series)) {
        // Unlike Movies, the list itself is handed to the row builder, without a state holder.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = SearchScreenRowHandler(list, firstFr, navController, playlistId, 2))
    }
}

/** A titled group of results. */
@Composable
private fun SearchSection(title: String, content: @Composable () -> Unit) {
    // The title and the content are stacked 8 dp apart.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium)
        content()
    }
}
