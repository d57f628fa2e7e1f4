/*
 * Adds a newly discovered DLNA device to deviceList and the cast UI. If the device is already
 * playing media whose creator matches, it becomes the connected selected device. An event
 * subscription and the background service are started when absent. Failures are printed and
 * swallowed.
 */
package live.playerpro.player.dlna

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.playerpro.player.dlna.model.DeviceState
import live.playerpro.player.dlna.model.DlnaDevice
import live.playerpro.player.dlna.model.TransportState
import live.playerpro.player.dlna.services.BackgroundService

suspend fun DLNAManager.onDeviceFound(device: DlnaDevice) {
    try {
        // Devices are deduplicated by id, so a repeat discovery does nothing.
        if(deviceList.all { it.id != device.id }) {
            // Both queries run before the add, so if either throws, the device is never listed.
            val mediaInfo = getMediaInfoCommand(device)
            val transportInfo = getTransportInfoCommand(device)
                deviceList.add(device)
            withContext(Dispatchers.Default) {
                dlnaListener?.let { (it.delegate as CastManager).addItem(device) }
                mediaInfo?.let {
                    // A device already playing media from this app is treated as connected
                    if(it.creator?.contains("plpro", true) == true) {
                        if (transportInfo == TransportState.PLAYING) {
                            device.status = DeviceState.CONNECTED
                            selectedDevice = device
                            dlnaListener?.onDeviceConnected(device)
                            // Only one subscription is kept, and an existing one is reused.
                            if (subscription == null) subscribeCommand(false)
                            if (!BackgroundService.isRunning) tryStart(
                                appContext,
                                connection,
                                device.name
                            )
                        }
                    }
                }
            }
        }
    } catch(e: Exception) {
        e.printStackTrace()
    }
}
