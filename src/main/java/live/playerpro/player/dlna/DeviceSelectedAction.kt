/*
 * Prepares the manager once a device has been picked: it calls subscribeCommand(false) first, then
 * either hands the home video to setMedia or, when there is no home video, installs a placeholder
 * media and reports the connection to the listener.
 */
package live.playerpro.player.dlna

import live.playerpro.R
import live.playerpro.player.dlna.model.Media
import live.playerpro.player.dlna.model.ProxyLevel
import live.playerpro.player.dlna.model.TransportState

class DeviceSelectedAction(
    private val manager: DLNAManager,
) {
    suspend operator fun invoke() {
        manager.subscribeCommand(false)

        val url = DLNAManager.homeVideo

            // Both null and empty home video URLs take the placeholder path.
            if (!url.isNullOrEmpty()) {

                val proxyLevel = ProxyLevel.Disabled

                val homeVideo = Media("PLPro",
                "",
                    url
                )
                manager.setMedia(homeVideo)
            } else {

                val initialMedia =
                        manager.appContext
                            .getString(R.string.ready_to_send_content)

                val proxyLevel= ProxyLevel.Disabled

                val media = Media(initialMedia,
                    "http://127.0.0.1",
                    ""
                )

                manager.media = media

                val transportState = TransportState.TRANSITIONING
                // The retry counter is reset only on the placeholder path.
                manager.playAttempts = 0
                manager.selectedDevice?.let { device ->
                    manager.dlnaListener
                        ?.onDeviceConnected(device)
                }
            }
    }
}
