/*
 * Lays out the movies screen as a Material3 Scaffold. The top bar gets the drawer, cast callback,
 * search text and category state, and the bottom bar gets the page switch callback and the
 * empty-data flag. The body receives the scaffold's padding along with the remaining state.
 * Because the top bar and the body share the same searchText and category objects, a change made
 * in the bar recomposes the body.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.material3.DrawerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import live.playerpro.MoviesScreenScaffoldLambdaLambda2
import live.playerpro.model.Category
import live.playerpro.model.MoviesData
import live.playerpro.model.UiStatus
import live.playerpro.model.Vod
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.ui.phone.screens.series.MoviesScreenScaffoldLambdaLambda3
import live.playerpro.viewmodel.MoviesViewModel

/**
 * Any parameter the scaffold slots do not use themselves is forwarded to one of them. drawerState
 * and onShowCastDevices reach only the top bar.
 */
@Composable
internal fun MoviesScreenScaffoldLambda(
    drawerState: DrawerState,
    data: MutableState<MoviesData>,
    searchText: MutableState<String>,
    category: MutableState<Category?>,
    status: MutableState<UiStatus>,
    searchResults: MutableState<List<Vod>?>,
    searchResultsOrder: MutableState<SearchResultsOrder>,
    showInGrid: MutableState<Boolean>,
    categoryMovieList: MutableState<List<Vod>?>,
    currentMovie: MutableState<Vod?>,
    currentCategory: MutableState<Category?>,
    navController: NavHostController,
    moviesNav: NavHostController,
    onShowCastDevices: () -> Unit,
    onPageChange: (OldScreenType) -> Unit,
    moviesViewModel: MoviesViewModel,
    isEmptyData: Boolean,
) {
    // The container color comes from the theme background. The body's padding parameter comes from
    // this Scaffold's bar sizes.
    Scaffold(
        topBar = {
            MoviesScreenScaffoldLambdaLambda2(
                drawerState, onShowCastDevices, data, searchText, category, moviesViewModel,
            )
        },
        bottomBar = {
            MoviesScreenScaffoldLambdaLambda3(
                onPageChange,
                isEmptyData,
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { paddingValues ->
        MoviesScreenBodyLambda(
            paddingValues,
            status,
            moviesViewModel,
            data,
            searchText,
            searchResults,
            searchResultsOrder,
            navController,
            showInGrid,
            category,
            categoryMovieList,
            moviesNav,
            currentMovie,
            currentCategory,
        )
    }
}
