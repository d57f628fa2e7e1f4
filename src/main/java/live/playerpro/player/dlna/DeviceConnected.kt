package live.playerpro.player.dlna

import kotlinx.coroutines.flow.update

import live.playerpro.player.dlna.model.DeviceState
import live.playerpro.player.dlna.model.DlnaDevice

/**
 * Called when the PlayerPro is connected to the device.
 *
 * @param device The connected [DlnaDevice].
 */
internal suspend fun CastManager.deviceConnected(device: DlnaDevice) {
    // Mutates the passed device object, so any list holding this same instance also shows
    // CONNECTED.
    device.apply { status = DeviceState.CONNECTED }
    _currentDevice.update { device }
    _castState.update { CastStatus.CONNECTED }
}
