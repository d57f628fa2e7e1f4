/*
 * Builds single list entries: a category row whose series are looked up once per data change and
 * that hides when another category is selected, and a side-rail channel entry that reports clicks
 * together with the current category.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.navigation.NavHostController
import live.playerpro.model.Category
import live.playerpro.model.Channel
import live.playerpro.model.SeriesData
import live.playerpro.ui.phone.screens.vod.VodRow
import live.playerpro.viewmodel.SeriesViewModel

@Composable
internal fun LazyItemScope.SeriesCategoryItem(
    categories: List<Category>,
    index: Int,
    data: MutableState<SeriesData>,
    model: SeriesViewModel,
    categoryState: MutableState<Category?>,
    navController: NavHostController
) {
    val category = categories[index]
    // The series list is rebuilt whenever data.value changes, since it is the key; otherwise the
    // same state is reused across recompositions.
    val state by rememberSaveable(data.value) {
        seriesByCategoryState(model, category)
    }

    // All categories are shown until one is selected, then only the selected one stays
    AnimatedVisibility(
        categoryState.value == null || categoryState.value?.id == category.id,
        exit = shrinkOut(animationSpec = tween(500)) + fadeOut(animationSpec = tween(500))
    ) {
        // Title click selects the category, which hides the other rows through the id check above;
        // a null list shows as an empty row.
        VodRow(
            title = category.name,
            vods = state ?: emptyList(),
            onTitleClick = { model.selectSeriesCategory(category) },
            onSelected = { vod -> openSeriesVod(navController, model, vod) }
        )
    }
}

@Composable
internal fun LazyItemScope.SeriesChannelItem(
    channels: List<Channel>,
    index: Int,
    selectedChannel: Channel?,
    focusRequester: FocusRequester,
    selectedCategory: MutableState<Category?>,
    onClick: (Channel, Category?) -> Unit
) {
    val channel = channels[index]
    // Only the selected channel gets the focus requester, so focus can be sent straight to it; the
    // click lambda reads selectedCategory.value when clicked, not when composed.
    ChannelsItem(
        channel,
        Modifier
            .then(if (channels[index] == selectedChannel) Modifier.focusRequester(focusRequester) else Modifier),
        channels[index] == selectedChannel,
        false,
        {},
        {},
        { onClick(channel, selectedCategory.value) }
    )
}
