/*
 * Loads a Google Ad Manager banner by turning the SDK's listener callbacks into a suspending call.
 * loadAd binds a listener to the coroutine and then requests the ad, and the listener resumes the
 * coroutine with a success or failure result.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation

internal class AdManagerBannerLoader(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest,
    private val adSize: com.google.android.gms.ads.AdSize
) : AdFetcher<AdManagerAdView>(
    context,
    adType = "banner",
    adUnitId = adUnitId,
    adRequest = adRequest
) {

    /**
     * Built on first use, then shared by every loadAd call and by both listener callbacks.
     */
    private val adView by lazy {
        AdManagerAdView(context).apply {
            this.adUnitId = adUnitId
            setAdSize(this@AdManagerBannerLoader.adSize)
        }
    }

    override suspend fun loadAd(): AdLoadResult<AdManagerAdView> = suspendCancellableCoroutine { cont ->
        adView.adListener = ContinuationAdListener(cont)
        adView.requestAd()
    }

    inner class ContinuationAdListener(
        private val continuation: Continuation<AdLoadResult<AdManagerAdView>>
    ) : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            // The view is destroyed before the failure is reported, so a failed view is never
            // handed to the caller.
            adView.destroy()
            continuation.resumeWith(Result.success(AdLoadResult.AdLoadFailure(error)))
        }

        override fun onAdLoaded() {
            continuation.resumeWith(Result.success(AdLoadResult.AdLoadSuccess(adView)))
        }
    }
}
