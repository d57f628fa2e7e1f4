/*
 * Loads a rewarded ad with the Google Mobile Ads SDK as a suspend call. loadAd suspends and starts
 * RewardedAd.load with a callback that holds the continuation. The callback then resumes the
 * continuation with a success that wraps the ad or a failure that wraps the load error.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RewardedAdFetcher(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest
) : AdFetcher<RewardedAd>(context, "rewarded", adUnitId, adRequest) {

    override suspend fun loadAd(): AdFetcher.AdLoadResult<RewardedAd> = suspendCancellableCoroutine {
        RewardedAd.load(context, adUnitId, adRequest, ContinuationLoadCallback(it))
    }

    class ContinuationLoadCallback(
        private val continuation: Continuation<AdFetcher.AdLoadResult<RewardedAd>>
    ) : RewardedAdLoadCallback() {

        override fun onAdLoaded(ad: RewardedAd) {
            continuation.resume(AdFetcher.AdLoadResult.AdLoadSuccess(ad))
        }

        /**
         * A failure is returned as a value rather than thrown, so callers branch on the result
         * type.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            continuation.resume(AdFetcher.AdLoadResult.AdLoadFailure(error))
        }

    }

}
