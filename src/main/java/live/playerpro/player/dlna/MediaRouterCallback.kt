/*
 * Keeps the CastManager's device list in step with MediaRouter route events and reconnects to a
 * remembered device. Route ids are compared with the id stored under "currentCastDevice" in the
 * "plpro" preferences. A match while no device is current marks that device connected, flags it as
 * saved and calls connect. Disabled routes never enter the list, and removal goes by route id.
 */
package live.playerpro.player.dlna

import android.content.Context

import androidx.mediarouter.media.MediaRouter

import live.playerpro.player.dlna.model.ChromeCastDevice
import live.playerpro.player.dlna.model.DeviceState

@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
class MediaRouterCallback(private val manager: CastManager) : MediaRouter.Callback() {
    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
        route.let { routeInfo ->
            val preferences = manager.applicationContext.getSharedPreferences("plpro", Context.MODE_PRIVATE)
            // A missing or empty stored id skips the reconnect check below.
            val deviceId = preferences.getString("currentCastDevice", "")
            if (routeInfo.isEnabled) {
                val device = ChromeCastDevice(routeInfo)
                // Here the device is added before the reconnect check, and there is no duplicate
                // check. onRouteChanged checks the list first and adds after connecting.
                manager.addItem(device)
                // Auto-connect fires only while no device is current. After the first match, later
                // routes with the same id are added but not connected.
                if (manager._currentDevice.value == null && (deviceId?.length ?: 0) > 0) {
                    if (device.id == deviceId) {
                        device.status = DeviceState.CONNECTED
                        manager._currentDevice.value = device
                        manager.isSavedDevice = true
                        manager.connect(device)
                    }
                }
            }
        }
    }

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
        super.onRouteChanged(router, route)
        route.let { routeInfo ->
            if (routeInfo.isEnabled) {
                // A changed route is handled only if its id is not yet listed. Devices already in
                // the list keep their existing entry and status.
                if (!manager._deviceList.value.any { it.id == routeInfo.id }) {
                    val preferences = manager.applicationContext.getSharedPreferences("plpro", Context.MODE_PRIVATE)
                    val deviceId = preferences.getString("currentCastDevice", "")
                    val device = ChromeCastDevice(routeInfo)
                    if (manager._currentDevice.value == null && (deviceId?.length ?: 0) > 0) {
                        if (device.id == deviceId) {
                            device.status = DeviceState.CONNECTED
                            manager._currentDevice.value = device
                            manager.isSavedDevice = true
                            manager.connect(device)
                        }
                    }
                    manager.addItem(device)
                }
            }
        }
    }

    override fun onRoutePresentationDisplayChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
        super.onRoutePresentationDisplayChanged(router, route)
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
        // Removes by route id, whether or not the route was enabled when it was seen.
        route.let { manager.removeItem(it.id) }
    }
}
