/*
 * Scroll-settle collector for a LazyGrid, fed by MoviesScreenKtBody4311. It reads the layout info
 * and the shared focused index, and it changes only the grid's scroll position.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.FlowCollector

class MoviesScreenKtBody4312(
  private val listState2: LazyGridState,
  private val focusedIndex2Delegate: MutableIntState,
  private val density: Density,
  classId: Int,
) : FlowCollector<Boolean> {
  // Once scrolling stops, brings the focused item back near the top if it sits too far down.
  override suspend fun emit(value: Boolean) {
    if (!value) {
      // Only visible items are searched, so an offscreen or negative focused index finds nothing
      // and leaves the grid where it is.
      val focusedItem: LazyGridItemInfo? = listState2.layoutInfo.visibleItemsInfo.find { it ->
          it.index == focusedIndex2Delegate.intValue
      }
      // offset.y is in pixels from the viewport start. For example, at density 2 the scroll offset
      // is -120 px, so an item found at y 300 is animated to sit 60 dp (120 px) below the top.
      if (focusedItem != null && focusedItem.index == focusedIndex2Delegate.intValue && focusedItem.offset.y > 220) {
          listState2.animateScrollToItem(focusedIndex2Delegate.intValue, -density.run {
              60.dp.toPx()
          }.toInt())
      }
    }
  }
}
