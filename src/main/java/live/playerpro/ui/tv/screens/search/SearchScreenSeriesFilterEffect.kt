/*
 * Asks SeriesViewModel to filter series by the current query, always ordered by RELEASE_DATE. The
 * query is read once per run.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.runtime.MutableState
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.viewmodel.SeriesViewModel

internal suspend fun seriesFilterEffect(
    seriesViewModel: SeriesViewModel,
    searchQuery: MutableState<String>,
) {
    seriesViewModel.filterByText(searchQuery.value,SearchResultsOrder.RELEASE_DATE)
                                }
