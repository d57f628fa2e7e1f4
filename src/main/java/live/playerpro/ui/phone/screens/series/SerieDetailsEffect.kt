/*
 * A suspend function object taking a coroutine scope; it writes the season holder from the series
 * holder it was built with.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import live.playerpro.model.Season
import live.playerpro.model.Serie
import live.playerpro.util.AppUpdater

// Preselects the season when there is only one and logs the screen view.
class SerieDetailsEffect(
    val serieState: MutableState<Serie>,
    val seasonState: MutableState<Season?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val state = serieState

        // With zero or several seasons the current selection is left untouched.
        if (state.value.seasonList.size == 1) {
            seasonState.value = state.value.seasonList[0]
        }
        if (state.value.name.isNotEmpty()) {
            AppUpdater.logScreenView(state.value.name)
        }
    }
}
