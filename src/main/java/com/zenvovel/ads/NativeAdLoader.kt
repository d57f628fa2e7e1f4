/*
 * Loads one Google native ad and turns the SDK's callbacks into a suspending result. loadAd builds
 * an AdLoader whose loaded listener resumes with success and whose ad listener resumes with
 * failure. Click and impression callbacks are forwarded to the owning GoogleNativeAd.
 */
package com.zenvovel.ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.zenvovel.ads.natives.GoogleNativeAd

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

internal class NativeAdLoader(

    private val nativeAd: GoogleNativeAd,
    adUnitId: String,
    adRequest: AdManagerAdRequest

) : AdFetcher<NativeAd>(nativeAd.context, "native", adUnitId, adRequest) {

    override suspend fun loadAd(): AdLoadResult<NativeAd> = suspendCancellableCoroutine { continuation ->
        AdLoader.Builder(context, adUnitId)
            .forNativeAd(NativeAdLoadedListener(continuation))
            .withAdListener(NativeAdEventListener(continuation))
        .apply {
            // Options are set only when the wrapped ad defines them; otherwise the builder's
            // defaults apply.
            nativeAd.nativeAdOptions?.let {
                withNativeAdOptions(it)
            }
        }
        .build()
        .run {
            // onLoadStarted is called just before the request is sent.
            onLoadStarted()
            loadAd(adRequest)
        }
    }

    // Inner classes

    inner class NativeAdEventListener(
        private val continuation: Continuation<AdLoadResult<NativeAd>>
    ) : AdListener() {

        override fun onAdClicked() {
            nativeAd.onClicked()
        }

        /**
         * Only this failure path touches the continuation; clicks and impressions come through the
         * same listener without resuming it.
         */
        override fun onAdFailedToLoad(error: LoadAdError) {
            continuation.resume(AdLoadResult.AdLoadFailure(error))
        }

        override fun onAdImpression() {
            nativeAd.onImpression()
        }

    }

    inner class NativeAdLoadedListener(
        private val continuation: Continuation<AdLoadResult<NativeAd>>
    ) : NativeAd.OnNativeAdLoadedListener {

        /**
         * A continuation can be resumed only once, so each load must deliver exactly one success
         * or failure.
         */
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            continuation.resume(AdLoadResult.AdLoadSuccess(nativeAd))
        }

    }

}
