/*
 * Sets isVisible to true first and then asks the view model to load links for movieId, so the flag
 * is already true while that call runs.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.playerpro.viewmodel.LinksViewModel

class LinksLoadAction(
    private val linksViewModel: LinksViewModel,
    private val movieId: Int,
    private val isVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isVisible.value = true
        linksViewModel.getMovieLinks(movieId)
    }
}
