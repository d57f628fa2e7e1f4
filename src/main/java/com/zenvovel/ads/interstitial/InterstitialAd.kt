/*
 * Drives one interstitial. loadAd fetches the ad unit's results, takes the first ad, builds an
 * activity handler with an EventListener for it and calls the handler's showAd. The listener's
 * onAdLoaded then marks the ad available. showAd on this class launches the full-screen activity
 * through that handler. The EventListener passes clicks, impressions and renders to tracking, and
 * passes events to the public Listener. Each load releases the previous handler, and dismissal
 * unregisters the current one.
 */
package com.zenvovel.ads.interstitial

import android.app.Activity
import android.content.Context
import com.zenvovel.ads.AdActivityHandler
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdResultLoader
import com.zenvovel.ads.AdType
import com.zenvovel.ads.TrackingManager
import com.zenvovel.ads.models.Extras
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A full-screen ad. [loadAd] fetches and prepares it, [showAd] shows it once in the activity
 * the ad was made with.
 */
class InterstitialAd(private val context: Context, val adUnitId: String) {

    /**
     * Only onInterstitialDismissed has a default body, so implementers must override every other
     * callback.
     */
    interface Listener {
        fun onInterstitialClicked(ad: InterstitialAd)
        fun onInterstitialDismissed(ad: InterstitialAd) {}
        fun onInterstitialFailedToLoad(ad: InterstitialAd, error: AdError)
        fun onInterstitialFailedToShow(ad: InterstitialAd, error: AdError)
        fun onInterstitialImpression(ad: InterstitialAd)
        fun onInterstitialLoaded(ad: InterstitialAd)
        fun onInterstitialShown(ad: InterstitialAd)
    }

    var listener: Listener? = null

    /** Loaded and not shown yet. */
    var isAvailable = false
        private set

    private val scope = MainScope()

    /**
     * Holds the handler of the latest load; it is null before the first load, and showAd cannot
     * proceed without it.
     */
    private var handler: AdActivityHandler? = null

    fun loadAd() {
        scope.launch {
            // A null result, a null ads field or an empty list all report NO_FILL. The trailing
            // Unit keeps the return type when no listener is set.
            val response = AdResultLoader.load(context, adUnitId, AdType.INTERSTITIAL)?.ads?.firstOrNull()
                ?: return@launch listener?.onInterstitialFailedToLoad(this@InterstitialAd, AdError.NO_FILL) ?: Unit
            // Releases the previous load's handler before a new one replaces it.
            handler?.unregister()
            // Set before showAd reports the load, so a listener may show the ad at once.
            AdActivityHandler(context, FullscreenActivity::class, response, EventListener(response))
                .also { handler = it }.showAd()
        }
    }

    fun showAd() {
        val handler = handler
        val activity = context as? Activity
        when {
            // An ad that is not loaded or is already shown reports NO_FILL. A context that is not
            // an Activity reports RENDER_ERROR, because the handler needs an activity to show
            // from.
            !isAvailable || handler == null -> listener?.onInterstitialFailedToShow(this, AdError.NO_FILL)
            activity == null -> listener?.onInterstitialFailedToShow(this, AdError.RENDER_ERROR)
            else -> {
                // Cleared before showing, and set true again only by onAdLoaded, so a second
                // showAd call cannot show the same ad twice.
                isAvailable = false
                handler.show(activity)
            }
        }
    }

    /**
     * Holds the response of its own load, so tracking reports the ad that raised each event.
     */
    private inner class EventListener(private val response: AdResponse) : AdActivityHandler.AdEventListener {
        private val ad get() = this@InterstitialAd

        override fun onAdClicked(extras: Extras?) {
            TrackingManager.trackClick(context, response, extras)
            listener?.onInterstitialClicked(ad)
        }

        override fun onAdCompleted(extras: Extras?) = TrackingManager.trackCompletion(context, response, extras)

        override fun onAdDismissed() {
            handler?.unregister()
            listener?.onInterstitialDismissed(ad)
        }

        /**
         * Clears availability, so a later showAd reports NO_FILL instead of showing.
         */
        override fun onAdFailedToLoad(error: AdError) {
            isAvailable = false
            listener?.onInterstitialFailedToLoad(ad, error)
        }

        override fun onAdFailedToShow(error: AdError) {
            listener?.onInterstitialFailedToShow(ad, error)
        }

        override fun onAdImpression(extras: Extras?) {
            TrackingManager.trackImpression(context, response, extras)
            listener?.onInterstitialImpression(ad)
        }

        override fun onAdLoaded() {
            isAvailable = true
            listener?.onInterstitialLoaded(ad)
        }

        /**
         * A render is tracked as viewable, but the public listener is not told about it.
         */
        override fun onAdRendered(extras: Extras?) = TrackingManager.trackViewable(context, response, extras)

        override fun onAdShown() {
            listener?.onInterstitialShown(ad)
        }
    }
}
