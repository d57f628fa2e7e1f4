/*
 * Watches a lazy list for as long as the calling coroutine runs. snapshotFlow re-reads the lambda
 * built on the list state whenever snapshot state it reads changes, and emits only changed values.
 * Each value goes to the collector, which receives the list state, the focused-index holder, the
 * item height in pixels and the density.
 */
package live.playerpro.ui.tv.screens.series

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.Density
import live.playerpro.ui.phone.screens.vod.VodRowListStateLambda
import live.playerpro.ui.tv.screens.movies.MoviesScreenListItemCollector

internal suspend fun trackSeriesListFocus(listState: LazyListState, focusedIndex: MutableIntState, itemHeight: Int, density: Density) {
    snapshotFlow(VodRowListStateLambda(listState, 2)).collect(MoviesScreenListItemCollector(listState, focusedIndex, itemHeight, density, 1))
}
