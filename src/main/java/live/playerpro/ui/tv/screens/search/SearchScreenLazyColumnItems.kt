/*
 * Builds the search screen's lazy column by reading its MutableStates when invoked, so a change to
 * any of them rebuilds the content. An empty query emits nothing. Otherwise a leading item comes
 * first, then up to three sections, each behind its own flag: live channels, movies and series.
 * The fixed items after the first two sections are added only when their section is shown. The
 * section order is fixed here, and resultsFr reaches only the channel section.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import live.playerpro.model.Channel
import live.playerpro.model.Movie
import live.playerpro.model.Playlist
import live.playerpro.model.Serie

internal class SearchScreenLazyColumnItems(
    private val searchQuery: MutableState<String>,
    private val showHeader: MutableState<Boolean>,
    private val playlistId: Int,
    private val resultsFr: FocusRequester,
    private val itemList: MutableState<List<Channel>>,
    private val playlist: MutableState<Playlist>,
    private val showVods: MutableState<Boolean>,
    private val itemList2: MutableState<List<Movie>>,
    private val showSeries: MutableState<Boolean>,
    private val itemList3: MutableState<List<Serie>>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
                                                // Reading searchQuery.value here ties the column to
                                                // the query. Example: clearing the query to ""
                                                // removes every item, the leading one included.
                                                if (searchQuery.value.isNotEmpty()) {
                                                    item(content = lambda_1)
                                                    if (showHeader.value) {
                                                        // The channel item reads itemList and playlist only
                                                        // when it composes, so it shows their values at that
                                                        // moment, not at the time this builder ran.
                                                        item(
                                                            content = SearchScreenTvResultsItem(
                                                                playlistId,
                                                                resultsFr,
                                                                searchQuery,
                                                                itemList,
                                                                playlist
                                                            )
                                                        )
                                                        item(content = lambda_2)
                                                    }
                                                    if (showVods.value) {
                                                        // Movies gets the current query and the movie list
                                                        // held in itemList2.
                                                        item {
                                                            Movies(
                                                                searchQuery.value,
                                                                itemList2.value,
                                                                playlistId,
                                                            )
                                                        }
                                                        item(content = lambda_3)
                                                    }
                                                    // Series is the last section and, unlike the other
                                                    // two, has no trailing item.
                                                    if (showSeries.value) {
                                                        item {
                                                            Series(
                                                                searchQuery.value,
                                                                itemList3.value,
                                                                playlistId,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
    }
}
