/*
 * Supplies a suspend lambda that records a screen view named Channels.
 */
package live.playerpro.ui.phone.screens.channels

import live.playerpro.util.AppUpdater

/** Logs the screen view. */
internal object ChannelsScreenLogEffect {
    operator fun invoke(): suspend () -> Unit = {
        AppUpdater.logScreenView("Channels")
    }
}
