// Stand-in for the app-open ad of play-services-ads (not served): only the members the ad SDK
// calls. A load fills with a placeholder unless the ad unit is blank (no fill).
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

class AppOpenAd private constructor() {

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
        open fun onAdFailedToLoad(error: LoadAdError) {}
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdManagerAdRequest, callback: AppOpenAdLoadCallback) {
            if (adUnitId.isBlank()) callback.onAdFailedToLoad(LoadAdError.noFill())
            else callback.onAdLoaded(AppOpenAd())
        }
    }
}
