/*
 * Coroutine body that collects LazyList scroll-in-progress changes into MoviesScreenKtBody4712,
 * passing along the same list state, focused index, item height and density.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

class MoviesScreenKtBody472(
  private val listState: LazyListState,
  private val focusedIndexDelegate: MutableIntState,
  private val itemHeight: Int,
  private val density: Density,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // snapshotFlow emits only distinct values, so the collector sees alternating true and false;
    // collect keeps running until the coroutine is cancelled.
    snapshotFlow {
        listState.isScrollInProgress
    }.collect(MoviesScreenKtBody4712(listState, focusedIndexDelegate, itemHeight, density, 0))
  }
}
