/*
 * Returns a composable lambda that shows Movies when classId is 0 and Series otherwise. It casts
 * the untyped list to the matching element type without checking the elements.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.runtime.Composable
import live.playerpro.model.Movie
import live.playerpro.model.Serie

internal fun SearchScreenMoviesSection(
    searchQuery: String,
    list: List<Any>,
    playlistId: Int,
    classId: Int,
): @Composable () -> Unit = {
        if (classId == 0) Movies(searchQuery,list as List<Movie>,playlistId)
                else Series(searchQuery,list as List<Serie>,playlistId)
}
