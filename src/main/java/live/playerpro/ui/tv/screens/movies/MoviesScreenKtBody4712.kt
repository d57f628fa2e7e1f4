/*
 * List counterpart of MoviesScreenKtBody4312, collected by MoviesScreenKtBody472. Its threshold is
 * the row height instead of a fixed 220 px.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.FlowCollector

class MoviesScreenKtBody4712(
  private val listState: LazyListState,
  private val focusedIndexDelegate: MutableIntState,
  private val itemHeight: Int,
  private val density: Density,
  classId: Int,
) : FlowCollector<Boolean> {
  // Once scrolling stops, brings the focused row back near the top if it sits below the item height.
  override suspend fun emit(value: Boolean) {
    if (!value) {
      // Only laid-out visible rows are searched, so an offscreen or negative focused index finds
      // nothing and no scroll happens.
      val focusedItem: LazyListItemInfo? = listState.layoutInfo.visibleItemsInfo.find { it ->
          it.index == focusedIndexDelegate.intValue
      }
      // offset is in pixels and is compared with itemHeight as is, so itemHeight must be in pixels
      // too. For example, with itemHeight 300, an offset of 450 triggers a scroll and an offset of
      // 200 does not.
      if (focusedItem != null && focusedItem.index == focusedIndexDelegate.intValue && focusedItem.offset > itemHeight) {
          listState.animateScrollToItem(focusedIndexDelegate.intValue, -density.run {
              60.dp.toPx()
          }.toInt())
      }
    }
  }
}
