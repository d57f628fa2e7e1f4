/*
 * Reports an ad unit's completion and playback time. notifyCompleted acts on the state fixed at
 * construction. trackPlaybackDuration builds a network request from the ad unit's fields and the
 * given times, then hands it to the tracking dependencies' request executor.
 */
package com.chartboost.sdk.impl

import kotlin.io.a

class AdUnitImpressionTracker(
    val adUnit: AdUnit,
    val adUnitState : AdUnitState?,
    val trackingDependencies: TrackingDependencies?,
    val adUnitRendererImpressionCallback: ImpressionHandler
) : ImpressionTracker {
    override fun notifyCompleted() {
        // A completed unit only logs an error, and a shown unit posts a reward runnable on the UI
        // poster; a null or any other state does nothing.
        if (adUnitState === AdUnitState.Completed) {
            SdkUtils.logError("didCompleteInterstitial delegate used to be sent here", null)
        } else if (adUnitState === AdUnitState.Shown) {
            val location = adUnit.location
            val reward = adUnit.reward
            // With no callback target the reward is dropped.
            adUnitRendererImpressionCallback.callbackTarget?.let { target ->
                val dispatcher = target.dispatcher
                dispatcher.uiPoster.post(
                    CallbackDispatcher.RewardRunnable(target.callback, target.ad, location, reward)
                )
            }
        }
    }

    override fun trackPlaybackDuration(location:String, playbackTime:Float?, duration:Float?) {
        val adId = adUnit.adId
        val cgn = adUnit.cgn
        val reward = adUnit.reward
        val currency = adUnit.rewardCurrency
        // trackingDependencies, duration and playbackTime must be non-null, since each !! throws
        // NullPointerException otherwise.
        trackingDependencies!!.run {
            trackingTimer = TrackingTimer()
            val url = endpointResolver.getEndPointUrl(11)
            // In these constructor arguments this is the dependencies object; inside apply it
            // becomes the request, which is what execute receives.
            NetworkRequest(
                a(url),
                url.path,
                infoProvider.metadata(),
                3,
                this,
                clientMetrics
            ).apply {
                addParam(
                    "location",
                    location
                )
                addParam("reward", reward)
                addParam("currency-name", currency)
                addParam("ad_id", adId)
                addParam("force_close", false)
                addParam("cgn", cgn)
                // Both times are divided by 1000 before sending, so a duration of 30000 is sent as
                // 30.0.
                addParam(
                    "total_time",
                    duration!!.div(1000)
                )
                addParam(
                    "playback_time",
                    playbackTime!!.div(1000)
                )
                SdkUtils.logException(
                    "TotalDuration: $duration PlaybackTime: $playbackTime",
                    null
                )
                requestExecutor.execute(this)
            }
        }
    }
}
