/*
 * Unsubscribes the selected device; when no device is selected, the !! throws.
 */
package live.playerpro.player.dlna

class UnsubscribeSelectedDeviceAction(private val manager: DLNAManager) {
    suspend operator fun invoke() {
        val device = manager.selectedDevice
        manager.unsubscribeCommand(device!!)
    }
}
