/*
 * Passes the current search query to MoviesViewModel.updateSearchText. The query is read once,
 * when the effect runs.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.runtime.MutableState
import live.playerpro.viewmodel.MoviesViewModel

internal suspend fun searchResultsEffect(
    moviesViewModel: MoviesViewModel,
    searchQuery: MutableState<String>,
) {
    moviesViewModel.updateSearchText(searchQuery.value)
                                }
