/*
 * Records a TV screen view named "Channels" through AppUpdater.
 */
package live.playerpro.ui.tv.screens.channels

import live.playerpro.util.AppUpdater

fun logChannelsScreenView() {
    AppUpdater.logTvScreenView("Channels")
}
