package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.lazy.grid.GridItemSpan
import live.playerpro.util.ads.Banner

/**
 * Span of a grid item: banners and event channels take the whole row.
 */
class ChannelsGridLambda3(
    val isCategoryEvents: Boolean,
    val spanCount: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, item: Any?): Any? {
        // Example: with spanCount 3, a plain channel spans 1 cell, while a banner or any event
        // item spans 3.
        return GridItemSpan(if ((item is Banner) || isCategoryEvents) spanCount else 1)
    }
}
