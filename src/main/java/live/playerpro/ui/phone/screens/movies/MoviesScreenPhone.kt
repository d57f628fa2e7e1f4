/*
 * Connects MoviesViewModel to the shared VOD layouts for a playlist's movies. MoviesScreen gives
 * VodPage the categories, search results and a remembered search text. It turns VodPage's
 * callbacks into view-model calls and navigation to the MoviesCategory route with playlist,
 * category id and name. MoviesCategoryScreen tells the model which category to list. Both open a
 * movie through MoviesVodClickLambda.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.model.Category
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.phone.screens.vod.VodCategoryPage
import live.playerpro.ui.phone.screens.vod.VodPage
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/** The movies page of a playlist. */
@Composable
fun MoviesScreen(model: MoviesViewModel, userPreferencesViewModel: UserPreferencesViewModel, drawerState: androidx.compose.material3.DrawerState) {
    val navController = LocalNavController.current
    val status by model.uiStatus.collectAsState()
    val data by model.data.collectAsState()
    val results by model.searchResults.collectAsState()
    // Collected with a null initial value, so itemSize stays null until the preference flow first
    // emits.
    val itemSize by userPreferencesViewModel.vodItemSize.collectAsState(null)
    val search = remember { mutableStateOf("") }
    // onSearch ignores its second argument. A removal goes to watch later when the category
    // isWatchLater, and to continue watching otherwise.
    VodPage(
        stringResource(R.string.movies), status, data.categories, { model.getByCategory(it) }, results, search, null,
        itemSize, drawerState,
        onSearch = { text, _ -> model.updateSearchText(text) },
        onSeeAll = { navController.navigate(Screens.MoviesCategory.withArgs(model.playlistId, it.id, it.name)) },
        onRemove = { category, vod ->
            if (category.isWatchLater) model.removeWatchLater(model.playlistId, vod.id)
            else model.removeContinueWatching(model.playlistId, vod.id)
        },
        onRetry = { model.retry() },
        onClick = MoviesVodClickLambda(navController, model, 0)
    )
}

/** All the movies of one category. */
@Composable
fun MoviesCategoryScreen(model: MoviesViewModel, categoryId: Int, categoryName: String, itemSize: Int?) {
    val navController = LocalNavController.current
    val data by model.data.collectAsState()
    val list by model.categoryMovieList.collectAsState()
    // Reruns whenever the categories change. The loaded category with this id is used when found;
    // otherwise a new Category is built from the route's id and name, so updateCategory always
    // gets one.
    androidx.compose.runtime.LaunchedEffect(data.categories) {
        model.updateCategory(data.categories.find { it.id == categoryId } ?: Category(categoryId, categoryName))
    }
    VodCategoryPage(categoryName, list, itemSize, MoviesVodClickLambda(navController, model, 0))
}
