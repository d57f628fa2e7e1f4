// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): only the
// members the ad SDK calls. Ad services are not rebuilt: a load fills with a plain placeholder ad
// when the caller names an ad unit, and reports no fill when the ad unit is blank.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class LoadAdError private constructor() {
    companion object {
        internal fun noFill() = LoadAdError()
    }
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
}

class AdSize(val width: Int, val height: Int) {
    fun getWidthInPixels(context: Context) = (width * context.resources.displayMetrics.density).toInt()
    fun getHeightInPixels(context: Context) = (height * context.resources.displayMetrics.density).toInt()
}

/** Loads native ads; fills with a placeholder [NativeAd] unless the ad unit is blank. */
class AdLoader private constructor(
    private val adUnitId: String,
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?,
) {
    fun loadAd(request: AdManagerAdRequest) {
        if (adUnitId.isBlank()) listener?.onAdFailedToLoad(LoadAdError.noFill())
        else onLoaded?.onNativeAdLoaded(NativeAd())
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(adUnitId, onLoaded, listener)
    }
}
