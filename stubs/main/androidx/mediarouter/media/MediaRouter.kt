// Stand-in for AndroidX MediaRouter (not served): the members the cast code calls. No route
// provider is present, so no route (Chromecast) is ever found or selected and no callback is called.
package androidx.mediarouter.media

import android.content.Context

class MediaRouter private constructor() {
    fun addCallback(selector: MediaRouteSelector, callback: Callback, flags: Int) {}

    fun selectRoute(route: RouteInfo) {}

    fun unselect(reason: Int) {}

    class RouteInfo(val id: String, val name: String, val description: String?, val isEnabled: Boolean)

    abstract class Callback {
        open fun onRouteAdded(router: MediaRouter, route: RouteInfo) {}
        open fun onRouteChanged(router: MediaRouter, route: RouteInfo) {}
        open fun onRouteRemoved(router: MediaRouter, route: RouteInfo) {}
        open fun onRoutePresentationDisplayChanged(router: MediaRouter, route: RouteInfo) {}
    }

    companion object {
        const val UNSELECT_REASON_STOPPED = 2
        private val instance = MediaRouter()

        @JvmStatic
        fun getInstance(context: Context): MediaRouter = instance
    }
}
