/*
 * Loads an app-open ad by turning the callback-based AppOpenAd.load into a suspending call. loadAd
 * suspends until LoadCallback resumes the continuation with either the loaded ad or the
 * LoadAdError.
 */
package com.zenvovel.ads

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AppOpenLoader(
    context: Context,
    adUnitId: String,
    adRequest: AdManagerAdRequest
) : AdFetcher<AppOpenAd>(context, TAG, adUnitId, adRequest) {

    companion object {
        private const val TAG = "app-open"
    }

    override suspend fun loadAd(): AdFetcher.AdLoadResult<AppOpenAd> =
        suspendCancellableCoroutine { cont ->
            AppOpenAd.load(context, adUnitId, adRequest, LoadCallback(cont))
        }

    class LoadCallback(
        private val c: Continuation<AdFetcher.AdLoadResult<AppOpenAd>>
    ) : AppOpenAd.AppOpenAdLoadCallback() {

        override fun onAdLoaded(ad: AppOpenAd) {
            c.resume(AdFetcher.AdLoadResult.AdLoadSuccess(ad))
        }

        /**
         * A failed load resumes normally with a failure value rather than throwing, so callers
         * must check which result type they received.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            c.resume(AdFetcher.AdLoadResult.AdLoadFailure(error))
        }
    }

}
