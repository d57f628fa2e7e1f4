/*
 * Callback that resets MoviesViewModel filters by classId: 0 and 2 clear the category, 1 also
 * empties the search text, and any other value retries.
 */
package live.playerpro.ui.tv.screens.movies

import live.playerpro.viewmodel.MoviesViewModel

class MoviesScreenKtExternalSyntheticLambda2(
    public val moviesViewModel: MoviesViewModel,
    private val classId: Int,
) : () -> Unit {
    override fun invoke(): Unit = when (classId) {
        0 -> moviesViewModel.updateCategory(null)
        1 -> {
            moviesViewModel.updateCategory(null)
            moviesViewModel.updateSearchText("")
        }
        2 -> moviesViewModel.updateCategory(null)
        else -> {
            // Sets the status to loading and reloads on the IO dispatcher.
            moviesViewModel.retry()
        }
    }
}
