/*
 * Wraps the Ad Manager SDK's callback-based interstitial load in a suspending call. loadAd
 * suspends, hands the SDK a callback holding the continuation, and the callback resumes it with a
 * success wrapping the ad or a failure wrapping the load error.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AdManagerInterstitialLoader(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest
) : AdFetcher<AdManagerInterstitialAd>(context, "interstitial", adUnitId, adRequest) {

    // PUBLIC API

    override suspend fun loadAd(): AdLoadResult<AdManagerInterstitialAd> = suspendCancellableCoroutine { continuation ->
        AdManagerInterstitialAd.load(context, adUnitId, adRequest, InterstitialLoadCallback(continuation))
    }

    // CALLBACKS

    class InterstitialLoadCallback(
        private val continuation: Continuation<AdLoadResult<AdManagerInterstitialAd>>,
    ) : AdManagerInterstitialAdLoadCallback() {

        /**
         * Each outcome resumes the continuation. A second resume would throw, so this relies on
         * the SDK reporting only one outcome per load.
         */
        override fun onAdLoaded(ad: AdManagerInterstitialAd) {
            continuation.resume(AdLoadResult.AdLoadSuccess(ad))
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            continuation.resume(AdLoadResult.AdLoadFailure(error))
        }
    }

}
