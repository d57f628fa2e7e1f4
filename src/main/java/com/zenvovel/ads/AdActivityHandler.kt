/*
 * Presents one ad response and forwards the ad's events to an AdEventListener. showAd asks
 * AdPresenter to present the response; on success it registers an AdEventReceiver under this
 * handler's instance id and reports the ad as loaded. show starts an activity from an intent that
 * carries the same response, id and extras. Events that reach the receiver are decoded in
 * onEventReceived and sent to the listener, and unregister undoes the registration made in showAd.
 */
package com.zenvovel.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.zenvovel.ads.extensions.startActivity
import com.zenvovel.ads.models.Extras
import kotlin.reflect.KClass

internal class AdActivityHandler(
    private val context: Context,
    private val clazz: KClass<*>,
    private val adResponse: AdResponse,
    private val listener: AdEventListener,
    private val extras: Bundle? = null
) {

    /**
     * The class does not override hashCode, so this id comes from the handler's identity hash
     * widened to Long. The same value goes into both the intent and the receiver, which ties them
     * to this handler.
     */
    private val instanceId by lazy { this.hashCode().toLong() }

    private val eventHandler by lazy { AdEventReceiver(instanceId, ::onEventReceived) }

    /**
     * A custom getter builds a new Intent each time it is read, so show always sends the current
     * extras.
     */
    private val intent: Intent
        get() = clazz.createIntent(
            context,
            adResponse,
            instanceId,
            extras
        )

    // Public methods

    fun unregister() {
        eventHandler.unregister(context)
    }

    suspend fun showAd() {
        val isPresented = AdPresenter.showAd(context, adResponse)
        // A false result reports NO_FILL and skips registering the receiver, so no later events
        // are delivered for this ad.
        if (!isPresented) listener.onAdFailedToLoad(AdError.NO_FILL)
        else {
            eventHandler.register(context)
            listener.onAdLoaded()
        }
    }

    fun show(activity: Activity) {
        // The startActivity extension returns whether the launch succeeded; if it did not, the
        // listener receives RENDER_ERROR instead of onAdShown.
        val isStarted = intent.startActivity(activity)
        if (!isStarted) listener.onAdFailedToShow(AdError.RENDER_ERROR)
        else listener.onAdShown()
    }

    // Private methods

    @Suppress("DEPRECATION")
    private fun onEventReceived(event: String, extras: Bundle?) {
        // API 33 and later use the type-safe getParcelable, and older releases fall back to the
        // deprecated form, which is why DEPRECATION is suppressed.
        val adError = extras?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("adError", AdError::class.java)
            else it.getParcelable<AdError>("adError")
        }
        val adExtras = extras?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getParcelable("adExtras", Extras::class.java)
            else it.getParcelable<Extras>("adExtras")
        }

        // Unknown event names are ignored. If the bundle lacks adError, a load error falls back to
        // UNSPECIFIED and a render error falls back to RENDER_ERROR.
        when (event) {
            "click" -> listener.onAdClicked(adExtras)
            "complete" -> listener.onAdCompleted(adExtras)
            "dismiss" -> listener.onAdDismissed()
            "impression" -> listener.onAdImpression(adExtras)
            "loadError" -> listener.onAdFailedToLoad(
                adError ?: AdError.UNSPECIFIED
            )
            "render" -> listener.onAdRendered(adExtras)
            "renderError" -> listener.onAdFailedToShow(
                adError ?: AdError.RENDER_ERROR
            )
        }
    }

    interface AdEventListener {
        fun onAdClicked(extras: Extras?)
        fun onAdCompleted(extras: Extras?)
        fun onAdDismissed()
        fun onAdFailedToLoad(error: AdError)
        fun onAdFailedToShow(error: AdError)
        fun onAdImpression(extras: Extras?)
        fun onAdLoaded()
        fun onAdRendered(extras: Extras?)
        fun onAdShown()
    }
}
