/*
 * Wraps a MediaRouter route as a Device, copying its id, name and description.
 */
package live.playerpro.player.dlna.model

import androidx.mediarouter.media.MediaRouter

data class ChromeCastDevice(
        val route: MediaRouter.RouteInfo
) : Device(route.id, route.name, route.description)
