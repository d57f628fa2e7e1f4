/*
 * Entry composable for the "movies" destination. It exposes the destination's animation scope to
 * everything inside, then builds the scaffolded screen. Every argument is passed straight through
 * to MoviesScreenScaffoldLambda, so adding or reordering state means updating the nav graph, this
 * function and the scaffold together.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import live.playerpro.LocalAnimatedVisibilityScope
import live.playerpro.model.Category
import live.playerpro.model.MoviesData
import live.playerpro.model.UiStatus
import live.playerpro.model.Vod
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.viewmodel.MoviesViewModel

/**
 * The AnimatedContentScope receiver comes from the composable destination that calls this
 * function.
 */
@Composable
internal fun AnimatedContentScope.MoviesScreenComposable(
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
    // Descendants can read the transition scope from LocalAnimatedVisibilityScope instead of
    // having it passed as a parameter.
    CompositionLocalProvider(
        LocalAnimatedVisibilityScope provides this
    ) {
        // Forwards the arguments in the same order they were received.
        MoviesScreenScaffoldLambda(
            drawerState,
            data,
            searchText,
            category,
            status,
            searchResults,
            searchResultsOrder,
            showInGrid,
            categoryMovieList,
            currentMovie,
            currentCategory,
            navController,
            moviesNav,
            onShowCastDevices,
            onPageChange,
            moviesViewModel,
            isEmptyData,
        )
    }
}
