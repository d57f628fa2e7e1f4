/*
 * Hands the context to AdsManager.initAds and does nothing else.
 */
package live.playerpro

import android.content.Context

import live.playerpro.util.ads.AdsManager

fun initAdsManager(adsManager: AdsManager, context: Context) {
    adsManager.initAds(context)
}
