/*
 * Lays out two pieces of the series screen. SeriesScreenPaddedContent animates between load
 * states, handing each state to SeriesStatusContent together with the shared screen state.
 * SeriesSideRail is a rounded side panel with a rotated toggle, a collapsible categories column
 * and a channels column; picking a category writes selectedCategory, and picking a channel calls
 * back with that channel and the category selected at that moment. The focus requesters passed in
 * are attached only to the selected category and the selected channel.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.tv.material3.ClickableSurfaceScale
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import live.playerpro.R
import live.playerpro.model.Category
import live.playerpro.model.Channel
import live.playerpro.model.SeriesData
import live.playerpro.model.UiStatus
import live.playerpro.model.Vod
import live.playerpro.model.enums.SearchResultsOrder
import live.playerpro.ui.tv.theme.Dimens
import live.playerpro.viewmodel.SeriesViewModel

@Composable
internal fun SeriesScreenPaddedContent(
    paddingValues: PaddingValues,
    status: MutableState<UiStatus>,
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
    // Only the top inset of paddingValues is applied; bottom, start and end values are ignored
    // here.
    Box(modifier = Modifier.padding(top = paddingValues.calculateTopPadding())) {
        // Each status change cross-animates the old and new content.
        AnimatedContent(
            targetState = status.value,
            label = ""
        ) {
            // Uses the animated target it, not status.value, so outgoing content keeps drawing the
            // status it was created for during the transition.
            SeriesStatusContent(
                status = it,
                model = model,
                data = data,
                searchText = searchText,
                searchResults = searchResults,
                order = order,
                navController = navController,
                showInGrid = showInGrid,
                category = category,
                categorySeriesList = categorySeriesList
            )
        }
    }
}

/**
 * Row order is fixed: toggle, then categories if shown, then channels; the caller's modifier comes
 * before the rail's own height, padding, clip and background.
 */
@Composable
internal fun AnimatedVisibilityScope.SeriesSideRail(
    modifier: Modifier,
    showCategories: MutableState<Boolean>,
    categories: MutableState<List<Category>>,
    categoriesFocusRequester: FocusRequester,
    selectedCategory: MutableState<Category?>,
    channelsListState: LazyListState,
    channels: MutableState<List<Channel>>,
    selectedChannel: Channel?,
    onChannelSelected: (Channel, Category?) -> Unit,
    channelFocusRequester: FocusRequester,
) {
    // Padding before the clip leaves a margin outside the rounded surface; the second, vertical
    // padding sits inside it.
    Row(
        modifier = modifier
            .fillMaxHeight(1f)
            .padding(Dimens.large)
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.surface)
            .padding(vertical = Dimens.normal),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Toggles the categories column
        Surface(
            onClick = { showCategories.value = !showCategories.value },
            modifier = Modifier
                .vertical()
                .rotate(90f)
                .padding(4.dp),
            scale = ClickableSurfaceScale.None
        ) {
            Text(stringResource(R.string.categories))
        }

        // The categories column exists only while shown, so hiding it drops its list and its
        // effect below.
        if (showCategories.value) {
            Column(
                modifier = Modifier
                    .width(160.dp)
                    .padding(start = Dimens.small, end = Dimens.large)
            ) {
                Text(
                    stringResource(R.string.categories),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
                )
                Spacer(Modifier.height(Dimens.normal))
                LazyColumn(
                    contentPadding = PaddingValues(vertical = Dimens.small),
                    verticalArrangement = Arrangement.spacedBy(Dimens.extraSmall)
                ) {
                    // Equality with selectedCategory marks the current button and attaches the
                    // focus requester to it alone; clicking only sets selectedCategory, with no
                    // call into the view model here.
                    items(categories.value) { item ->
                        CategoryButton(
                            name = item.name,
                            showAsCurrent = item == selectedCategory.value,
                            modifier = if (item == selectedCategory.value) {
                                Modifier.focusRequester(categoriesFocusRequester)
                            } else {
                                Modifier
                            },
                            onClick = { selectedCategory.value = item }
                        )
                    }
                }
            }

            // Runs each time the column enters composition, that is each time categories are
            // shown; focus is requested only with a selection, because only then can the requester
            // be attached to a button.
            LaunchedEffect(Unit) {
                if (selectedCategory.value != null) {
                    categoriesFocusRequester.requestFocus()
                }
            }
        }

        // The channels column is always present, 250 dp wide, beside the optional 160 dp
        // categories column.
        Column(
            modifier = Modifier
                .width(250.dp)
                .fillMaxHeight(1f)
                .padding(start = Dimens.small, end = Dimens.large)
        ) {
            Text(
                stringResource(R.string.channels),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
            )
            Spacer(Modifier.height(Dimens.normal))
            // Scroll position lives in the caller's channelsListState, so the caller can read or
            // drive it.
            LazyColumn(
                state = channelsListState,
                contentPadding = PaddingValues(vertical = Dimens.normal),
                verticalArrangement = Arrangement.spacedBy(Dimens.normal)
            ) {
                // The list is captured once per composition of the column and items refer to it by
                // index.
                val channelList = channels.value
                items(channelList.size) { index ->
                    SeriesChannelItem(
                        channelList,
                        index,
                        selectedChannel,
                        channelFocusRequester,
                        selectedCategory,
                        onChannelSelected
                    )
                }
            }
        }
    }
}
