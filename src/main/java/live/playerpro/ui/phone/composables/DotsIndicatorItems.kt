/*
 * Fills a lazy row with count indicator items. Each item is drawn by DotsIndicatorItemContent with
 * the shared selection, colors and size.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.foundation.lazy.`LazyItemScope$_CC`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl

class DotsIndicatorItems(
    private val count: Int,
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val unSelectedColor: Long,
    private val dotSize: Float
) : Function1<LazyListIntervalContent, Unit> {

    override fun invoke(lazyRow: LazyListIntervalContent) {
        // One content object serves every item, and only the index passed for each item differs. A
        // count of zero adds no items.
        val itemContent = DotsIndicatorItemContent(selectedIndex, selectedColor, unSelectedColor, dotSize)
        // -593067824 is the Compose group key of the item lambda
        `LazyItemScope$_CC`.`items$default`(lazyRow, count, ComposableLambdaImpl(-593067824, itemContent, true))
    }
}
