/*
 * Calls AppUpdater.logTvScreenView with the fixed screen name "Series".
 */
package live.playerpro.ui.tv.screens.series

import live.playerpro.util.AppUpdater

internal suspend fun logSeriesScreenView() {
    AppUpdater.logTvScreenView("Series")
}
