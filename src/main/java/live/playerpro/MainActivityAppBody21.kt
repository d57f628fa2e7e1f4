/*
 * Connects a CastManager to Google Cast and DLNA. The application context is stored first because
 * CastContext and DLNAManager are both built from it, and the DLNA listener is attached before
 * devices already in the manager's list are copied into the CastManager.
 */
package live.playerpro

import android.content.Context

import com.google.android.gms.cast.framework.CastContext

import kotlinx.coroutines.launch

import live.playerpro.player.dlna.CastManager
import live.playerpro.player.dlna.DLNAListener
import live.playerpro.player.dlna.observeCastState
import live.playerpro.player.dlna.DLNAManager
import live.playerpro.player.dlna.model.DlnaDevice

// Sets up Cast (when available) and DLNA discovery, then starts searching for devices.
fun initCastManager(castManager: CastManager, context: Context) {
    castManager.applicationContext = context.applicationContext
    // A Cast failure is only printed, so DLNA setup below still runs.
    try {
        if (castManager.isCastApiAvailable()) {
            castManager.ready = true
            val sharedInstance = CastContext.getSharedInstance(castManager.applicationContext)
            sharedInstance.addCastStateListener(castManager.castStateListener)
        } else {
            castManager.ready = false
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    castManager.dlnaListener = DLNAListener(castManager)
    val dlnaManager = DLNAManager(castManager.applicationContext)
    castManager.dlnaManager = dlnaManager
    dlnaManager.dlnaListener = castManager.dlnaListener
    val deviceList = dlnaManager.deviceList
    if (deviceList.size > 0) {
        for (device: DlnaDevice in deviceList) {
            val dlnaListener = dlnaManager.dlnaListener
            if (dlnaListener != null) {
                (dlnaListener.delegate as CastManager).addItem(device)
            }
        }
    }

    // Set true even when the Cast API was unavailable above.
    castManager.ready = true
    // Observation runs in castManager.viewModelScope, so this function returns without waiting for
    // it.
    castManager.viewModelScope.launch { castManager.observeCastState() }
    castManager.startSearch()
}
