/*
 * Records a screen view named Premium through the app updater.
 */
package live.playerpro.ui.phone.screens.premium

import live.playerpro.util.AppUpdater

public fun PremiumScreenLog(): Unit {
  AppUpdater.logScreenView("Premium")
}
