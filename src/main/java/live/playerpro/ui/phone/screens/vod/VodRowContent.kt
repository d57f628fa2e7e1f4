/*
 * Lays out one category row, and the category's isTopLand flag picks between a featured layout and
 * a standard card layout. The featured layout uses the caller's LazyListState, so the caller can
 * read and drive its position, and it overlays a dots indicator whose selection comes from
 * visibleItemIndex. The standard layout measures the available width and passes a card width to
 * each item, along with the remove and click callbacks.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.playerpro.model.Category
import live.playerpro.model.Vod
import kotlin.jvm.internal.Ref

@Composable
internal fun AnimatedContentScope.VodRowContent(
    vodList: List<Vod>, category: Category, state: LazyListState, playlistId: Int,
    visibleItemIndex: State<Int>,
    onRemoveFromContinueWatching: (Vod) -> Unit,
    onRemoveFromWatchLater: (Vod) -> Unit,
    onVodClick: (Vod, Int?) -> Unit
) {
    if (category.isTopLand) {
        Box {
            // Passing the shared state here lets auto-scroll and the indicator follow this row.
            // playlistId is used only in this branch.
            LazyRow(state = state, contentPadding = PaddingValues(horizontal = getBoxHorizontalPadding()),
                horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                itemsIndexed(vodList) { i, _ -> VodItemsTop(vodList, playlistId, i) }
            }
            DotsIndicator(count = vodList.size, selectedIndex = visibleItemIndex.value,
                modifier = Modifier.align(Alignment.TopEnd).padding(top = 12.dp, end = 32.dp))
        }
    } else BoxWithConstraints {
        // The card width is a third of the width less 8dp, cut down to whole dp: 400dp gives
        // 133.33 - 8 = 125.33, which is stored as 125.
        val itemWidth = Ref.FloatRef().apply { element = (maxWidth / 3 - 8.dp).value.toInt().toFloat() }
        // This row keeps its own remembered scroll state and does not use the state parameter.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            itemsIndexed(vodList) { i, _ -> VodItemsIndexed(vodList, category, itemWidth,
                onRemoveFromContinueWatching, onRemoveFromWatchLater, onVodClick, i) }
        }
    }
}
