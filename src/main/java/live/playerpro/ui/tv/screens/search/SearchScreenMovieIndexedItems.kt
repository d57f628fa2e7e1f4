package live.playerpro.ui.tv.screens.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import live.playerpro.model.Movie
import live.playerpro.model.Serie
import live.playerpro.ui.tv.screens.movies.MoviesScreenKtBody4613
import live.playerpro.ui.tv.screens.vod.VodItem
import live.playerpro.ui.tv.screens.vod.VodRowItemNavigateLambda

/**
 * Builds tiles for movies when classId is 0, or series for any other value. items must hold that
 * type.
 */
internal fun SearchScreenMovieIndexedItems(
    items: List<*>,
    firstItemToGainFocusFr: FocusRequester,
    navController: NavHostController,
    playlistId: Int,
    classId: Int,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        if (classId == 0) {
            val it = items[index] as Movie
            VodItem(it,
                                                Modifier.let { md ->
                                                    if (index == 0) md.focusRequester(firstItemToGainFocusFr)
                                                    else md
                                                },
                                                0,
                                                DpSize(80.dp, 120.dp),
                                                {},
                                                MoviesScreenKtBody4613(navController,it,playlistId,3))
        } else {
            val serie = items[index] as Serie
            VodItem(serie,
                                                Modifier.let { md ->
                                                    if (index == 0) md.focusRequester(firstItemToGainFocusFr)
                                                    else md
                                                },
                                                0,
                                                DpSize(80.dp, 120.dp),
                                                {},
                                                VodRowItemNavigateLambda(navController,serie,playlistId,1))
        }
}
