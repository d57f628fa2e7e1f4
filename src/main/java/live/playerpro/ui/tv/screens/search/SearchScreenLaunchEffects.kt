/*
 * Starts three coroutines in the receiver scope, one each for channels, movies and series, and
 * each reads the current search query. They run concurrently, so their results arrive in no fixed
 * order, and all are cancelled with the scope.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.playerpro.model.Channel
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.SeriesViewModel

internal fun CoroutineScope.launchSearchEffects(
    channelsViewModel: ChannelsViewModel,
    searchQuery: MutableState<String>,
    itemList: MutableState<List<Channel>>,
    moviesViewModel: MoviesViewModel,
    seriesViewModel: SeriesViewModel,
) {
    // Only the channel search writes a result here, into itemList. The other two hand the query to
    // their view models.
    launch { searchByTextEffect(channelsViewModel,searchQuery,itemList) }
                        launch { searchResultsEffect(moviesViewModel,searchQuery) }
                        launch { seriesFilterEffect(seriesViewModel,searchQuery) }
                                }
