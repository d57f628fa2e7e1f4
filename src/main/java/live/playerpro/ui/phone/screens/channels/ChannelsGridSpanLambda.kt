package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Span of the grid item at an index: the item at that index of [items] goes to [spanLambda]
 * (ChannelsGridLambda3). An index outside the list throws IndexOutOfBoundsException.
 */
class ChannelsGridSpanLambda(
    val spanLambda: (Any?, Any?) -> Any?,
    val items: List<*>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(spanScope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val item = items.get(index)
        return spanLambda.invoke(spanScope, item) as GridItemSpan
    }
}
