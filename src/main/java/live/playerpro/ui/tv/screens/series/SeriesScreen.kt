/*
 * Shows the series tab from a view model's status and data. SeriesScreen draws the backdrop chosen
 * by focus, and during success hands the data to Body. Body shows either one row per category or,
 * once a category is set in the view model and its series have loaded, that category's grid.
 * Focusing any card sets the title and the backdrop through onImageChange. The list's scroll
 * position is tracked, turned into a padding change, and reported through onScroll, while the
 * title's top offset follows the y position of whichever list or grid was laid out last.
 */
package live.playerpro.ui.tv.screens.series

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.tv.material3.Card
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import coil.compose.AsyncImage
import live.playerpro.LocalNavController
import live.playerpro.model.SeriesData
import live.playerpro.model.UiStatus
import live.playerpro.ui.commons.Screens
import live.playerpro.ui.tv.composables.gradient
import live.playerpro.ui.tv.theme.Dimens
import live.playerpro.util.getUrl
import live.playerpro.viewmodel.SeriesViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * Draws the rows or the category grid for SeriesScreen, using card sizes from the user's
 * preferences. The chosen category and its series come from the view model, and clicking a card in
 * a row sets that category. The focused card's name is kept as the title and its backdrop goes to
 * onImageChange. The list's scroll offset, in dp as an Int, moves the list's top padding and is
 * reported through onScroll.
 */
@Composable
fun Body(
    data: SeriesData,
    playlistId: Int,
    onImageChange: (String) -> Unit,
    viewModel: SeriesViewModel,
    onScroll: (Boolean) -> Unit = {}
) {
    // The preferences model is obtained here, in Body, rather than being passed in by the caller.
    val userPreferencesViewModel: UserPreferencesViewModel = hiltViewModel()
    val navController = LocalNavController.current
    // collectAsState keeps collecting for as long as Body is composed, whatever the lifecycle
    // state is.
    val category by viewModel.category.collectAsState()
    val categorySerieList by viewModel.categorySerieList.collectAsState()
    // No title is shown until some card has received focus.
    var title by remember { mutableStateOf<String?>(null) }
    val listFocusRequester = remember { FocusRequester() }
    val gridFocusRequester = remember { FocusRequester() }
    // Stored in dp units, truncated to an Int, and starts at 0, which means the list is at its
    // top.
    var listScrollOffset by remember { mutableIntStateOf(0) }
    var gridScrollOffset by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // Written from the layout callbacks of the list and the grid, and read as the title's top
    // padding.
    var titleOffset by remember { mutableStateOf(0.dp) }
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()
    val vodItemSize by userPreferencesViewModel.vodItemSize.collectAsState()

    // Nothing is drawn until the preferred item size is known.
    if (vodItemSize == null) return

    // Preference 0 is the smallest card, 1 the middle one, and any other value the
    // largest.
    val itemSize = when (vodItemSize) {
        // For example, a preference of 1 gives cards of 100 by 150 dp, and a preference of 5 falls
        // through to 120 by 180.
        0 -> DpSize(80.dp, 120.dp)
        1 -> DpSize(100.dp, 150.dp)
        else -> DpSize(120.dp, 180.dp)
    }

    LaunchedEffect(Unit) {}

    // The title and the list or grid share this Box, so they are drawn over one another instead of
    // being stacked.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.extraLarge)
    ) {
        // The title's top padding follows the y position of whichever list or grid was
        // laid out last.
        title?.let {
            // The title is drawn first, so the list or grid is drawn over it where the two
            // overlap.
            Text(
                text = it,
                modifier = Modifier.padding(top = titleOffset),
                color = MaterialTheme.colorScheme.onBackground,
                style = MaterialTheme.typography.headlineSmall
            )
        }

        // The grid of one category is shown only once a category is chosen and its series
        // are loaded; otherwise every category is shown as a row.
        if (category != null && categorySerieList != null) {
            // The grid always has eight columns, whatever the preferred card size is.
            LazyVerticalGrid(
                columns = GridCells.Fixed(8),
                modifier = Modifier
                    .padding(top = 120.dp)
                    .align(Alignment.BottomCenter)
                    .focusRequester(gridFocusRequester)
                    .onGloballyPositioned {
                        // The y position is converted from pixels to dp; for example, 240 px at a
                        // density of 2 gives a title padding of 120 dp.
                        titleOffset = with(density) { it.positionInParent().y.toDp() }
                    },
                state = gridState,
                contentPadding = PaddingValues(top = Dimens.normal),
                verticalArrangement = Arrangement.spacedBy(Dimens.large),
                horizontalArrangement = Arrangement.spacedBy(Dimens.large)
            ) {
                // The list cannot be null here because of the check above, so orEmpty only
                // satisfies the type.
                items(categorySerieList.orEmpty()) { serie ->
                    Card(
                        onClick = { navController.navigate(Screens.Serie.withArgs(serie.id, playlistId)) },
                        modifier = Modifier.onFocusChanged {
                            // Only gaining focus updates the title and the backdrop; losing focus
                            // leaves them as they are.
                            if (it.isFocused) {
                                title = serie.name
                                onImageChange(serie.backdrop)
                            }
                        }
                    ) {
                        Text(text = serie.name)
                    }
                }
            }
            LaunchedEffect(gridState) {
                snapshotFlow { gridState.firstVisibleItemScrollOffset }
                    .collect { gridScrollOffset = with(density) { it.toDp().value.toInt() } }
            }
            // Moves focus into the grid each time the chosen category changes.
            LaunchedEffect(category) {
                gridFocusRequester.requestFocus()
            }
        } else {
            // Once the list has scrolled past its top, the top padding grows to 72 dp to leave
            // room above the rows.
            LazyColumn(
                modifier = Modifier
                    .padding(top = if (listScrollOffset > 0) 72.dp else Dimens.normal)
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .focusRequester(listFocusRequester)
                    .onGloballyPositioned {
                        // This is the same conversion the grid uses, so the title follows
                        // whichever of the two is laid out.
                        titleOffset = with(density) { it.positionInParent().y.toDp() }
                    },
                state = listState,
                verticalArrangement = Arrangement.spacedBy(Dimens.extraSmall)
            ) {
                itemsIndexed(data.categories) { _, rowCategory ->
                    Column(verticalArrangement = Arrangement.spacedBy(Dimens.extraSmall)) {
                        Text(text = rowCategory.name, style = MaterialTheme.typography.titleMedium)
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(Dimens.large)) {
                            // Each row asks the view model for its category's series each time
                            // this row's content is composed.
                            items(viewModel.getByCategory(rowCategory)) { serie ->
                                Card(
                                    onClick = { viewModel.updateCategory(rowCategory) },
                                    modifier = Modifier
                                        .size(itemSize)
                                        .onFocusChanged {
                                            // This matches the grid: focus alone sets the title
                                            // and the backdrop.
                                            if (it.isFocused) {
                                                title = serie.name
                                                onImageChange(serie.backdrop)
                                            }
                                        }
                                ) {
                                    Text(text = serie.name)
                                }
                            }
                        }
                    }
                }
            }
            // Computed once, from the item size at the first composition.
            val itemHeightPx = remember { with(density) { itemSize.height.toPx() }.toInt() }
            LaunchedEffect(listState) {
                // The estimate counts every row as one card height, whatever the row's real height
                // is.
                snapshotFlow {
                    // Scroll estimate in pixels: with first visible index 2, item height
                    // 270 and offset 40, it is 2 * 270 + 40 = 580.
                    listState.firstVisibleItemIndex * itemHeightPx + listState.firstVisibleItemScrollOffset
                }.collect {
            // The pixel sum is converted to dp and truncated; for example, 580 px at a density of
            // 2 gives 290.
            listScrollOffset = with(density) { it.toDp().value.toInt() }
            // Reports true only when the offset is exactly 0.
            onScroll(listScrollOffset == 0)
        }
            }
            // Runs when the rows are shown, the list's requester then attached.
            LaunchedEffect(Unit) {
                // The rows leave composition while the grid is shown, so this runs again each time
                // the rows come back.
                listFocusRequester.requestFocus()
            }
        }
    }
}

/**
 * The series tab: the focused series' backdrop behind a row per category; OK on a series opens
 * its category's grid, and OK in the grid opens the series. [onScroll] tells whether the list is
 * at its top (the home bar shows only then).
 */
@Composable
fun SeriesScreen(
    viewModel: SeriesViewModel = hiltViewModel(),
    onScroll: (Boolean) -> Unit = {}
) {
    // uiStatus and data are collected with lifecycle awareness, and Body receives the data value
    // without the state holder.
    val uiStatus = viewModel.uiStatus.collectAsStateWithLifecycle()
    val data = viewModel.data.collectAsStateWithLifecycle()
    val image = remember { mutableStateOf("") }
    // Each backdrop passes through getUrl before it is stored, so the image below always loads the
    // converted address.
    val onImageChange: (String) -> Unit = { image.value = getUrl(it) }
    // Runs once, when the screen first enters composition.
    LaunchedEffect(Unit) { logSeriesScreenView() }
    // Back from a category's grid goes back to the rows.
    if (viewModel.category.collectAsState().value != null) BackHandler { viewModel.updateCategory(null) }
    Box(Modifier.fillMaxSize()) {
        // The backdrop is drawn first, so every status branch is drawn over it.
        AsyncImage(image.value, null, Modifier.fillMaxSize().gradient(), contentScale = ContentScale.Crop)
        when (uiStatus.value!!) {
            // Content drawn here defaults to white; nothing is drawn while data is still null,
            // or on ERROR.
            UiStatus.SUCCESS -> CompositionLocalProvider(LocalContentColor provides Color.White) {
                // With null data, success draws nothing.
                data.value?.let {
                    Body(
                        data = it,
                        playlistId = viewModel.playlistId,
                        onImageChange = onImageChange,
                        viewModel = viewModel,
                        onScroll = onScroll
                    )
                }
            }
            // The spinner sits in the middle of a surface that fills the screen and covers the
            // backdrop.
            UiStatus.LOADING -> Surface(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            }
            // The error status draws nothing over the backdrop.
            UiStatus.ERROR -> {}
        }
    }
}
