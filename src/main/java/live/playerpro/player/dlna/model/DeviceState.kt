/*
 * A cast device's connection state; DeviceItem shows a spinner while CONNECTING and a disconnect
 * button once CONNECTED.
 */
package live.playerpro.player.dlna.model

enum class DeviceState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
