/*
 * Logs a view of the series screen under the name "Series" once each time this effect enters
 * composition.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import live.playerpro.util.AppUpdater

@Composable
fun SeriesScreenLogEffect() {
    LaunchedEffect(Unit) {
        logSeriesScreenView()
    }
}

suspend fun logSeriesScreenView() {
    AppUpdater.logScreenView("Series")
}
