/*
 * Renders the card at index i of a standard row, and the category's flags pick the landscape card
 * or a regular card.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.playerpro.model.Category
import live.playerpro.model.Vod
import kotlin.jvm.internal.Ref

@Composable
internal fun LazyItemScope.VodItemsIndexed(
    items: List<Vod>, category: Category, itemWidth: Ref.FloatRef,
    onRemoveContinueWatching: (Vod) -> Unit,
    onRemoveWatchLater: (Vod) -> Unit,
    onClick: (Vod, Int?) -> Unit, i: Int
) {
    val vod = items[i]
    // Landscape categories show only the item, and none of the callbacks are used.
    if (category.isLand) VodItemLand(vod)
    else VodItem(vod, category.id, Modifier.width(itemWidth.element.dp),
        if (category.isTop) i + 1 else -1, category.isWatchLater,
        { onRemoveWatchLater(vod) },
        if (category.isContinueWatching) { { onRemoveContinueWatching(vod) } } else null,
        { onClick(vod, category.id) })
}
