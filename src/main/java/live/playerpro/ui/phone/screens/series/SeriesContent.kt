/*
 * Picks what the series body shows from the load status: a spinner, an error with retry, or, on
 * success, search results, one category's full grid, or a list of category rows. All state is
 * owned by the caller and passed in as MutableState, so writes here, such as the sort order, reach
 * every other reader. Which success view shows depends on searchText, searchResults, showInGrid
 * and category together.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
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
import live.playerpro.model.SeriesData
import live.playerpro.model.UiStatus
import live.playerpro.model.Vod
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.viewmodel.SeriesViewModel

@Composable
internal fun AnimatedContentScope.SeriesStatusContent(
    status: UiStatus,
    model: SeriesViewModel,
    data: MutableState<SeriesData>,
    searchText: MutableState<String>,
    searchResults: MutableState<List<Vod>?>,
    order: MutableState<SearchResultsOrder>,
    navController: NavHostController,
    showInGrid: MutableState<Boolean>,
    category: MutableState<Category?>,
    categorySeriesList: MutableState<List<Vod>?>
) {
    // Each UiStatus branch draws its own content; the caller animates between them.
    when (status) {
        UiStatus.LOADING -> {
            LoadingIndicator()
        }

        UiStatus.ERROR -> {
            // Retry only calls model.reload(); this composable keeps no error state of its own.
            Error(showError = true, onRetry = { model.reload() })
        }

        UiStatus.SUCCESS -> {

            // The message needs both categories and series to be empty; one non-empty list is
            // enough to skip it.
            if (data.value.categories.isEmpty() && data.value.series.isEmpty()) {

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(stringResource(R.string.no_content), modifier = Modifier.align(Alignment.Center))
                }
            }
            // Search wins only when text is present and results have arrived: with text "ab" but
            // searchResults still null, the category views below show instead.
            if (searchText.value.isNotEmpty() && searchResults.value != null) {
                // The sort order state is shared with the category grid below, so a change made
                // here also applies there.
                VodGrid(
                    vods = searchResults.value!!,
                    filter = null,
                    sortingOrder = order.value,
                    onSortingOrderChanged = { order.value = it },
                    onSelected = { vod ->
                        openSeriesVod(navController, model, vod)
                    }
                )
            } else {


                // showInGrid turns true only after updateShowInGridForCategory's 500 ms wait, so
                // for that time after a selection the row list below is still shown;
                // categorySeriesList must be non-null while this is true, since it is read with
                // !!.
                if (showInGrid.value) {
                    Column {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = boxHorizontalPadding),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // A narrow bar in the secondary colour marks the header beside the
                            // category name.
                            Box(
                                modifier = Modifier
                                    .width(3.dp)
                                    .height(26.dp)
                                    .background(MaterialTheme.colorScheme.secondary)
                            )
                            Spacer(Modifier.width(smallSpacing))
                            // Falls back to an empty title if no category is set while the grid is
                            // showing.
                            Text(category.value?.name ?: "", style = MaterialTheme.typography.titleLarge)
                        }
                        VodGrid(
                            vods = categorySeriesList.value!!,
                            filter = null,
                            sortingOrder = order.value,
                            onSortingOrderChanged = { order.value = it },
                            onSelected = { vod ->
                                openSeriesVod(navController, model, vod)
                            }
                        )

                    }
                } else {
                    // With no category chosen the rows are spaced out; once one is chosen every
                    // other row animates away, so the spacing drops to zero.
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(
                            if (category.value == null) extraBigSpacing else 0.dp
                        )
                    ) {
                        // Rows are built by index over the current category list, each looking up
                        // its own series.
                        val categories = data.value.categories
                        items(categories.size) { index ->
                            SeriesCategoryItem(categories, index, data, model, category, navController)
                        }
                    }
                }
            }
        }
    }
}
