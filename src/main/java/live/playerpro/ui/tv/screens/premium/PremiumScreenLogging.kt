/*
 * Reports a view of the TV Premium screen through AppUpdater.
 */
package live.playerpro.ui.tv.screens.premium

import live.playerpro.util.AppUpdater

internal fun PremiumScreenLogging() {
    AppUpdater.logTvScreenView("Premium")
}
