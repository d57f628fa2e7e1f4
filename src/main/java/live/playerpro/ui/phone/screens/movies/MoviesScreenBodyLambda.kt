/*
 * Picks the body of the movies screen from the UI status. It shows a spinner or an error with a
 * retry while loading or on failure. On success it draws, in order of precedence, search results,
 * the grid for one chosen category, or the list of category rows. The state objects are shared
 * with the top bar and the navigation graph, so changes made there recompose this body.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import live.playerpro.R
import live.playerpro.model.Category
import live.playerpro.model.MoviesData
import live.playerpro.model.UiStatus
import live.playerpro.model.Vod
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.viewmodel.MoviesViewModel

/**
 * it is the Scaffold's inner padding. All state arguments are read here, and callbacks built below
 * write back through the view model.
 */
@Composable
internal fun MoviesScreenBodyLambda(
    it: PaddingValues,
    status: MutableState<UiStatus>,
    moviesViewModel: MoviesViewModel,
    data: MutableState<MoviesData>,
    searchText: MutableState<String>,
    searchResults: MutableState<List<Vod>?>,
    searchResultsOrder: MutableState<SearchResultsOrder>,
    navController: NavHostController,
    showInGrid: MutableState<Boolean>,
    category: MutableState<Category?>,
    categoryMovieList: MutableState<List<Vod>?>,
    moviesNav: NavHostController,
    currentMovie: MutableState<Vod?>,
    currentCategory: MutableState<Category?>,
) {
    // Only the top inset is applied. The bottom inset from the scaffold's bottom bar is not used
    // here.
    Box(
        Modifier
            .padding(top = it.calculateTopPadding())
    ) {
        // Exactly one of the three status branches draws each time this recomposes.
        when (status.value) {
            UiStatus.LOADING -> {

                LoadingIndicator()
            }

            UiStatus.ERROR -> {

                // Retry calls reloadScreen on the view model, which is expected to move status
                // back through LOADING.
                Error(true, moviesViewModel::reloadScreen)
            }

            UiStatus.SUCCESS -> {

                // This check does not end the branch: the if/else below still runs, so the
                // no-content text is drawn in the same Box as whatever follows.
                if (data.value.categories.isEmpty() && data.value.movies.isEmpty()) {
                    Box(Modifier.fillMaxSize(), Alignment.TopStart) {
                        Text(
                            stringResource(R.string.no_content),
                            Modifier.align(Alignment.Center)
                        )
                    }
                }

                // Search results take precedence over the category views
                if (searchText.value.length > 0 && searchResults.value != null) {
                    // searchResults.value is checked for null just above. Clicks use classId 0 to
                    // open the movie, and MoviesSearchLambda with classId 1 updates the search
                    // order.
                    VodGrid(
                        searchResults.value!!,
                        null,
                        searchResultsOrder.value,
                        MoviesSearchLambda(moviesViewModel, 1),
                        MoviesVodClickLambda(
                            navController,
                            moviesViewModel,
                            0
                        )
                    )
                } else if (showInGrid.value) {
                    // Grid mode shows a header with an accent bar and the chosen category's name,
                    // then its movies.
                    Column {
                        Row(
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = boxHorizontalPadding),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                Modifier
                                    .width(3.dp)
                                    .height(26.dp)
                                    .background(MaterialTheme.colorScheme.secondary)
                            )

                            Spacer(Modifier.width(smallSpacing))
                            // Falls back to an empty title while no category is chosen.
                            Text(
                                category.value?.name ?: "",
                                style = MaterialTheme.typography.titleLarge
                            )
                        }

                        // Needs categoryMovieList to be non-null whenever showInGrid is true, or
                        // !! throws. The search order also sorts this grid.
                        VodGrid(
                            categoryMovieList.value!!,
                            null,
                            searchResultsOrder.value,
                            MoviesSearchLambda(moviesViewModel, 2),
                            MoviesVodClickLambda(navController, moviesViewModel, 1)
                        )
                    }
                } else {
                    // Rows get extraBigSpacing between them when no category is chosen, and none
                    // when one is, so the hidden rows leave no gaps.
                    LazyColumn(
                        verticalArrangement =
                            Arrangement.spacedBy(
                                if (category.value == null) {
                                    extraBigSpacing
                                } else {
                                    0.dp
                                }
                            )
                    ) {
                        // One row per category. Each row decides on its own whether it stays
                        // visible.
                        items(data.value.categories) { item ->
                            MoviesItemsLambda(
                                item,
                                data,
                                moviesViewModel,
                                category,
                                moviesNav,
                                currentMovie,
                                currentCategory,
                            )
                        }
                    }
                }
            }
        }
    }
}
