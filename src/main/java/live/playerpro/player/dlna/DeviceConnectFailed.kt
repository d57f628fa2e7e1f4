package live.playerpro.player.dlna

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
* Clears the current device two seconds after a failed connection.
*/
internal suspend fun CastManager.deviceConnectFailed() {
    delay(timeMillis = 2000)
    // Cleared on Main after the delay. castState is left unchanged here.
    withContext(Dispatchers.Main) {
        _currentDevice.value = null
    }
}
