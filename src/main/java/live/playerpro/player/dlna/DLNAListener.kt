/*
 * Forwards DLNA device and playback events into a CastManager's observable state. Disconnects and
 * failed connects reset the cast state to IDLE right away. Work that needs the manager, such as a
 * connect outcome, is launched on its viewModelScope. A playback status change updates both the
 * player state and the isPlaying flag.
 */
package live.playerpro.player.dlna

import kotlinx.coroutines.launch
import live.playerpro.player.dlna.model.DeviceState
import live.playerpro.player.dlna.model.DlnaDevice
import live.playerpro.player.dlna.model.PlayerState

/**
 * Hands DLNAManager's events on to the CastManager it was made for (initCastManager sets it on both
 * managers).
 */
class DLNAListener(val delegate: CastManager) {
    fun onDeviceConnected(device: DlnaDevice) {
        delegate.viewModelScope.launch { delegate.deviceConnected(device) }
    }

    /**
     * The device is marked DISCONNECTED and IDLE is set synchronously, before the launched handler
     * runs; a null device only skips the status change.
     */
    fun onDeviceConnectFailed(device: DlnaDevice?) {
        device?.status = DeviceState.DISCONNECTED
        delegate._castState.value = CastStatus.IDLE
        delegate.viewModelScope.launch { delegate.deviceConnectFailed() }
    }

    fun onDeviceDisconnected(device: DlnaDevice?) {
        delegate._currentDevice.value = null
        delegate._castState.value = CastStatus.IDLE
    }

    fun onDeviceUpdated(device: DlnaDevice) = delegate.addItem(device)

    fun onVariableInit(name: String) {}

    /**
     * Only READY counts as playing; any other state clears isPlaying.
     */
    fun onPlayingStatusChange(state: PlayerState) {
        delegate._playerState.value = state
        delegate._isPlaying.value = state == PlayerState.READY
    }
}
