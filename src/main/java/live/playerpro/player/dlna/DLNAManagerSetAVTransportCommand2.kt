/*
 * Waits one second, then sends play unless the selected device already reports PLAYING.
 */
package live.playerpro.player.dlna

import kotlinx.coroutines.delay
import live.playerpro.player.dlna.model.TransportState

private suspend fun DLNAManager.setAVTransportCommandAfterDelay() {
    delay(1000)
    if (getTransportInfoCommand(selectedDevice) != TransportState.PLAYING) {
        playCommand()
    }
}
