/*
 * Callbacks through which SSDP discovery and GENA event handling report connection changes, found
 * devices, transport state, initialised actions and the event server's start. TransportActions
 * names a list of TransportAction.
 */
package live.playerpro.player.dlna

import live.playerpro.player.dlna.model.DlnaDevice
import live.playerpro.player.dlna.model.TransportAction
import live.playerpro.player.dlna.model.TransportState

typealias TransportActions = List<TransportAction>

/** What the SSDP socket and the event side report to DLNAManager. */
interface DlnaSocketListener {
    fun onConnectionSuccess()
    fun onConnectionFailed()
    fun onConnectionLost()
    fun onDeviceUpdate(data: DlnaDevice)
    fun onTransportInfoUpdated(data: TransportState)
    fun onVariableInitialized(data: TransportActions)
    fun onEventServerInitialized()
}
