/*
 * Initializes the cast manager on the main dispatcher and then the ads manager on the IO
 * dispatcher, and the ads step starts only after the cast step returns.
 */
package live.playerpro

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.playerpro.player.dlna.CastManager
import live.playerpro.util.ads.AdsManager

suspend fun appBodyStartup(castManager: CastManager, context: Context, adsManager: AdsManager) {

    withContext(Dispatchers.Main) {
        initCastManager(castManager, context)
    }

    withContext(Dispatchers.IO) {
        initAdsManager(adsManager, context)
    }
}
