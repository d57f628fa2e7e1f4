/*
 * Shared base for cast targets, holding identity and a mutable connection status.
 */
package live.playerpro.player.dlna.model

abstract class Device(open val id: String,
                      open val name: String?,
                      open val description: String?) {
    /**
     * Every instance starts disconnected; declared in the body, so subclass data-class equality
     * ignores it.
     */
    var status: DeviceState = DeviceState.DISCONNECTED
}
