package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/**
 * Loads one ad of a Google Ad Manager format.
 */
internal abstract class AdFetcher<T>(
    protected val context: Context,
    private val adType: String,
    protected val adUnitId: String,
    protected val adRequest: AdManagerAdRequest,
) {

    sealed class AdLoadResult<out T> {
        class AdLoadSuccess<T>(val ad: T) : AdLoadResult<T>()
        class AdLoadFailure(val error: LoadAdError) : AdLoadResult<Nothing>()
    }

    abstract suspend fun loadAd(): AdLoadResult<T>

    protected fun onLoadStarted() = ZenvovelLog.d("Loading Google $adType ad ($adUnitId)")

    /** Loads the view of a banner. */
    protected fun com.google.android.gms.ads.admanager.AdManagerAdView.requestAd() {
        onLoadStarted()
        loadAd(adRequest)
    }
}
