package live.playerpro.ui.tv.screens.premium

import live.playerpro.util.AppUpdater

private fun PremiumScreenLogging() {
    // Reports a TV screen view under the fixed name "Premium".
    AppUpdater.logTvScreenView("Premium")
}
