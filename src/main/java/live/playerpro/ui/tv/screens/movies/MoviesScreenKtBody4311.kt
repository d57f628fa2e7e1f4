/*
 * Coroutine body that watches whether the grid is scrolling and passes each change to
 * MoviesScreenKtBody4312, which re-aligns the focused item once scrolling ends.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope

class MoviesScreenKtBody4311(
  private val listState2: LazyGridState,
  private val focusedIndex2Delegate: MutableIntState,
  private val density: Density,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // snapshotFlow emits only when isScrollInProgress differs from its last value, and collect
    // never returns on its own, so this runs until the coroutine is cancelled.
    snapshotFlow {
        listState2.isScrollInProgress
    }.collect(MoviesScreenKtBody4312(listState2, focusedIndex2Delegate, density, 0))
  }
}
