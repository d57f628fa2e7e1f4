/*
 * Forwards search text and sort order to the view model's text filter; nothing is returned here.
 */
package live.playerpro.ui.phone.screens.series

import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.viewmodel.SeriesViewModel

internal fun filterSeriesByText(model: SeriesViewModel, searchText: String, order: SearchResultsOrder) {
    model.filterByText(searchText, order)
}
