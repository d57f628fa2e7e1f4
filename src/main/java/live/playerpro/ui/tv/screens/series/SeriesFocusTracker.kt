/*
 * Watches grid state for as long as the calling coroutine runs. snapshotFlow re-reads the index
 * lambda built on the grid state whenever snapshot state it reads changes, and emits only values
 * that differ from the previous one. Each emitted value goes to the collector, which also receives
 * the grid state, the focused-index holder and the density.
 */
package live.playerpro.ui.tv.screens.series

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import live.playerpro.ui.tv.screens.movies.MoviesScreenFocusCollector
import live.playerpro.ui.tv.screens.movies.MoviesScreenIndexLambda

internal suspend fun trackSeriesFocus(listState: LazyGridState, focusedIndex: MutableIntState, density: Density) {
    snapshotFlow(MoviesScreenIndexLambda(listState, 1)).collect(MoviesScreenFocusCollector(listState, focusedIndex, density, 1))
}
