// Stand-in for the native ad of play-services-ads (not served): a plain placeholder with the
// members the ad SDK calls.
package com.google.android.gms.ads.nativead

class NativeAd {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions
