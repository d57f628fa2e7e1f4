/*
 * Routes search input to the view model. The argument's expected type depends on classId: a String
 * for id 0, and a SearchResultsOrder otherwise.
 */
package live.playerpro.ui.phone.screens.movies

import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.viewmodel.MoviesViewModel

// classId 0 updates the search text, any other id changes the search order
internal class MoviesSearchLambda(
    private val moviesViewModel: MoviesViewModel,
    private val classId: Int
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (classId) {
            0 -> {
                // The cast throws if a non-String is passed to classId 0.
                val search = p1 as String
                moviesViewModel.updateSearchText(search)
            }

            // Ids 1 and 2 both write the order straight into _searchOrder. The body uses 1 for
            // search results and 2 for the category grid.
            1 -> {
                val order = p1 as SearchResultsOrder
                moviesViewModel._searchOrder.value = order
            }

            else -> {
                val order = p1 as SearchResultsOrder
                moviesViewModel._searchOrder.value = order
            }
        }
    }
}
