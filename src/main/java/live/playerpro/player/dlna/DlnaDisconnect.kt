/*
 * Unsubscribes and stops any selected device, then always clears the selection.
 */
package live.playerpro.player.dlna

suspend fun DLNAManager.disconnectSelected() {
    selectedDevice?.let {
        unsubscribeCommand(it)
        stopCommand()
    }
    selectedDevice = null
}
