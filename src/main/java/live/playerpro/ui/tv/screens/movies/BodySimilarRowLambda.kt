/*
 * Fills a LazyListScope with one VodItem per movie, and a click on an item navigates to the movie
 * screen with that item's id and the stored playlistId. classId decides how source is read: 0
 * means a plain List<Movie>. Any other value means a MutableState<List<Movie>>, whose current
 * value is read when invoke runs.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import live.playerpro.model.Movie
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.tv.screens.vod.VodItem

class BodySimilarRowLambda(
    private val source: Any,
    private val navController: NavHostController,
    private val playlistId: Int,
    private val classId: Int
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // classId must match the shape of source. A plain List passed with a non-zero classId
        // fails the MutableState cast with a ClassCastException.
        if (classId == 0) {
            val items = source as List<Movie>
            scope.items(items) { item ->
                VodItem(
                    vod = item,
                    modifier = Modifier,
                    onClick = { navController.navigate(Screens.Movie.withArgs(item.id, playlistId)) }
                )
            }
        } else {
            val items = (source as MutableState<List<Movie>>).value
            scope.items(items) { item ->
                VodItem(
                    vod = item,
                    modifier = Modifier,
                    onClick = { navController.navigate(Screens.Movie.withArgs(item.id, playlistId)) }
                )
            }
        }
    }
}
