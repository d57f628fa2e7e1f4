package live.playerpro.ui.tv.screens.movies

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import live.playerpro.LocalNavController
import live.playerpro.R
import live.playerpro.model.Movie
import live.playerpro.model.MoviesData
import live.playerpro.model.UiStatus
import live.playerpro.ui.tv.composables.LoadingIndicator
import live.playerpro.ui.tv.composables.SquareTextButton
import live.playerpro.ui.tv.composables.gradient
import live.playerpro.ui.tv.screens.vod.VodItem
import live.playerpro.ui.tv.screens.vod.VodRow
import live.playerpro.ui.tv.theme.Dimens
import live.playerpro.util.AppUpdater
import live.playerpro.util.getUrl
import live.playerpro.util.imageSize
import live.playerpro.viewmodel.MoviesViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh

/**
 * The movies tab: the focused movie's backdrop behind a row per category. [onScroll] tells
 * whether the list is at its first row (the home bar shows only then).
 */
@Composable
fun MoviesScreen(viewModel: MoviesViewModel = hiltViewModel(), onScroll: (Boolean) -> Unit = {}) {
    val uiStatus by viewModel.uiStatus.collectAsStateWithLifecycle()
    val data by viewModel.data.collectAsStateWithLifecycle()
    val image = remember { mutableStateOf("") }
    LaunchedEffect(Unit) { MoviesScreenKtBody2().invoke(this) }
    Box(Modifier.fillMaxSize()) {
        AsyncImage(image.value, null, Modifier.fillMaxSize().gradient(), contentScale = ContentScale.Crop)
        when (uiStatus) {
            UiStatus.LOADING -> CustomLoadingIndicator()
            UiStatus.SUCCESS -> Body(data, viewModel.playlistId, { image.value = it }, viewModel, onScroll)
            UiStatus.ERROR -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                SquareTextButton(text = stringResource(R.string.retry), icon = Icons.Filled.Refresh,
                    onClick = MoviesScreenKtExternalSyntheticLambda2(viewModel, 3))
            }
        }
    }
}

/** The white loading indicator of the VOD screens. */
@Composable
fun CustomLoadingIndicator() = LoadingIndicator(color = Color.White)

/** The poster size chosen in the settings: 0 small, 1 normal, anything else large. */
@Composable
fun vodItemSize(userPreferencesViewModel: UserPreferencesViewModel = hiltViewModel()): DpSize? {
    val vodItemSize by userPreferencesViewModel.vodItemSize.collectAsStateWithLifecycle()
    return when (vodItemSize ?: return null) {
        0 -> DpSize(80.dp, 120.dp)
        1 -> DpSize(100.dp, 150.dp)
        else -> DpSize(120.dp, 180.dp)
    }
}

/**
 * The focused title over a row per category; rows above the focused one fade out. "Show more"
 * opens the category's grid, and Back closes it.
 */
@Composable
fun Body(data: MoviesData, playlistId: Int, onImageChange: (String) -> Unit, viewModel: MoviesViewModel, onScroll: (Boolean) -> Unit) {
    val category by viewModel.category.collectAsStateWithLifecycle()
    val categoryMovieList by viewModel.categoryMovieList.collectAsStateWithLifecycle()
    val title = remember { mutableStateOf("") }
    val focusedIndex = remember { mutableIntStateOf(0) }
    val listFocusRequester = remember { FocusRequester() }
    val itemSize = vodItemSize() ?: return
    LaunchedEffect(focusedIndex.intValue) { onScroll(focusedIndex.intValue == 0) }
    Column(Modifier.fillMaxSize().padding(horizontal = Dimens.extraLarge)) {
        Text(title.value, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.headlineSmall)
        val list = categoryMovieList
        if (category != null && list != null) {
            BackHandler { MoviesScreenKtExternalSyntheticLambda2(viewModel, 0).invoke() }
            CategoryGrid(list, playlistId, onImageChange, title)
        } else {
            LazyColumn(
                Modifier.fillMaxSize().focusRequester(listFocusRequester),
                contentPadding = PaddingValues(vertical = Dimens.normal),
                verticalArrangement = Arrangement.spacedBy(Dimens.large)
            ) {
                itemsIndexed(data.categories) { index, item ->
                    // Rows above the focused one fade to 0.01 over 500 ms.
                    val itemAlpha by animateFloatAsState(if (focusedIndex.intValue > index) 0.01f else 1f, tween(500), label = "alpha")
                    VodRow(
                        Modifier.alpha(itemAlpha), viewModel.getByCategory(item), item, playlistId, itemSize,
                        MoviesScreenKtBody4612(index, focusedIndex, 0), { viewModel.updateCategory(it) },
                        MoviesScreenKtBody46131(0, title, onImageChange)
                    )
                }
            }
            LaunchedEffect(Unit) { MoviesScreenKtBody5(listFocusRequester).invoke(this) }
        }
    }
}

/**
 * A category's movies, eight to a row; rows above the focused cell's fade out. Focus shows the
 * movie's title and backdrop, OK opens it.
 */
@Composable
fun CategoryGrid(movies: List<Movie>, playlistId: Int, onImageChange: (String) -> Unit, title: MutableState<String>) {
    val navController = LocalNavController.current
    val focusedIndex2 = remember { mutableIntStateOf(-1) }
    val gridFocusRequester = remember { FocusRequester() }
    LazyVerticalGrid(
        GridCells.Fixed(8),
        Modifier.fillMaxSize().focusRequester(gridFocusRequester),
        contentPadding = PaddingValues(vertical = Dimens.normal),
        verticalArrangement = Arrangement.spacedBy(Dimens.large),
        horizontalArrangement = Arrangement.spacedBy(Dimens.large)
    ) {
        itemsIndexed(movies) { index, movie ->
            // A negative focus index fades nothing; focused 19 fades cells 0 to 15.
            val itemAlpha by animateFloatAsState(
                if (focusedIndex2.intValue >= 0 && index < focusedIndex2.intValue / 8 * 8) 0.01f else 1f, tween(500), label = "alpha")
            VodItem(movie, Modifier.alpha(itemAlpha), onFocus = { focused ->
                if (focused) {
                    onImageChange(imageSize(1280, getUrl(movie.backdrop)))
                    title.value = movie.name
                    focusedIndex2.intValue = index
                }
            }, onClick = MoviesScreenKtBody4613(navController, movie, playlistId, 0))
        }
    }
    LaunchedEffect(Unit) { MoviesScreenKtBody5(gridFocusRequester).invoke(this) }
}

/**
 * One category's movies (route arguments playlistId, categoryId, categoryName) with the focused
 * movie's backdrop behind them.
 */
@Composable
fun MoviesCategoryScreen(viewModel: MoviesViewModel = hiltViewModel()) {
    val arguments = LocalNavController.current.currentBackStackEntry?.arguments
    val data by viewModel.data.collectAsStateWithLifecycle()
    val uiStatus by viewModel.uiStatus.collectAsStateWithLifecycle()
    val image = remember { mutableStateOf("") }
    val title = remember { mutableStateOf(arguments?.getString("categoryName").orEmpty()) }
    val category = data.categories.find { it.id == arguments?.getInt("categoryId") }
    Box(Modifier.fillMaxSize()) {
        AsyncImage(image.value, null, Modifier.fillMaxSize().gradient(), contentScale = ContentScale.Crop)
        if (uiStatus == UiStatus.LOADING || category == null) CustomLoadingIndicator()
        else Column(Modifier.fillMaxSize().padding(horizontal = Dimens.extraLarge)) {
            Text(title.value, style = MaterialTheme.typography.headlineSmall)
            CategoryGrid(remember(category) { viewModel.getByCategory(category, -1) }, viewModel.playlistId, { image.value = it }, title)
        }
    }
}
