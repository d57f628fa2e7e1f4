/*
 * Registers the manager's route callback for the given selector, then suspends for three seconds
 * so callers resume after discovery has had time to report routes.
 */
package live.playerpro.player.dlna

import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CastManager.startSearchAsync(selector: MediaRouteSelector) {
    MediaRouter.getInstance(this.applicationContext).addCallback(
        selector, this.mediaRouterCallBack, 0x0004
    )
    withContext(Dispatchers.IO) { delay(3000) }
}
