// Stand-in for Google Ad Manager classes of play-services-ads (not served): only the members the
// ad SDK calls. A load fills with a plain placeholder unless the ad unit is blank (no fill).
package com.google.android.gms.ads.admanager

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class AdManagerAdRequest private constructor() {
    class Builder {
        fun build() = AdManagerAdRequest()
    }
}

/** A banner view that shows a plain grey placeholder once loaded. */
class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener? = null

    fun setAdSize(size: AdSize) {}

    fun loadAd(request: AdManagerAdRequest) {
        if (adUnitId.isBlank()) return adListener?.onAdFailedToLoad(LoadAdError.noFill()) ?: Unit
        setBackgroundColor(Color.LTGRAY)
        adListener?.onAdLoaded()
    }

    fun destroy() {
        adListener = null
    }
}

class AdManagerInterstitialAd private constructor() {
    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdManagerAdRequest, callback: AdManagerInterstitialAdLoadCallback) {
            if (adUnitId.isBlank()) callback.onAdFailedToLoad(LoadAdError.noFill())
            else callback.onAdLoaded(AdManagerInterstitialAd())
        }
    }
}

abstract class AdManagerInterstitialAdLoadCallback {
    open fun onAdLoaded(ad: AdManagerInterstitialAd) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}
