package live.playerpro.ui.phone.screens.series

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.model.Category
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.screens.vod.VodCategoryPage
import live.playerpro.ui.phone.screens.vod.VodPage
import live.playerpro.viewmodel.SeriesViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/** The series page of a playlist; its search results can be ordered. */
@Composable
fun SeriesScreen(model: SeriesViewModel, userPreferencesViewModel: UserPreferencesViewModel, drawerState: androidx.compose.material3.DrawerState) {
    val navController = LocalNavController.current
    val status by model.uiStatus.collectAsState()
    val data by model.data.collectAsState()
    val results by model.searchResults.collectAsState()
    val itemSize by userPreferencesViewModel.vodItemSize.collectAsState(null)
    val search = remember { mutableStateOf("") }
    val order = remember { mutableStateOf(SearchResultsOrder.RELEASE_DATE) }
    VodPage(
        stringResource(R.string.series), status, data.categories, { model.getByCategory(it) }, results, search, order.value,
        itemSize, drawerState,
        onSearch = { text, newOrder -> newOrder?.let { order.value = it }; model.filterByText(text, order.value) },
        onSeeAll = { navController.navigate(Screens.SeriesCategory.withArgs(model.playlistId, it.id, it.name)) },
        onRemove = { _, _ -> },
        onRetry = { model.retry() },
        onClick = { openSeriesVod(navController, model, it) }
    )
}

/** All the series of one category. */
@Composable
fun SeriesCategoryScreen(model: SeriesViewModel, categoryId: Int, categoryName: String, itemSize: Int?) {
    val navController = LocalNavController.current
    val data by model.data.collectAsState()
    val list by model.categorySerieList.collectAsState()
    androidx.compose.runtime.LaunchedEffect(data.categories) {
        model.updateCategory(data.categories.find { it.id == categoryId } ?: Category(categoryId, categoryName))
    }
    VodCategoryPage(categoryName, list, itemSize) { openSeriesVod(navController, model, it) }
}
