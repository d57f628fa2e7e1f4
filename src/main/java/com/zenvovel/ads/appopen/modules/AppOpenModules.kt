/*
 * Defines the interchangeable loaders behind an app-open placement: each module takes one
 * AdResponse, loads on its own main-thread coroutine scope and reports back only through Listener.
 * The primary module wraps OwnFullscreenAd with AppOpenActivity and turns its string events into
 * listener calls. The two Google Ad Manager modules share loadNetworkAd, which turns a fetcher's
 * result into onModuleLoaded or onModuleFailed. The caller matches a response to a module through
 * each companion's canParse.
 */
package com.zenvovel.ads.appopen.modules

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdFetcher
import com.zenvovel.ads.AdManagerInterstitialLoader
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AppOpenLoader
import com.zenvovel.ads.OwnFullscreenAd
import com.zenvovel.ads.appopen.AppOpenActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Loads and shows the app-open ad of one response. A module is picked by its static
 * `canParse(AdResponse)` and built with `(Context, AdResponse, Listener)`.
 */
internal abstract class BaseAppOpenModule(
    protected val context: Context,
    protected val response: AdResponse,
    protected val listener: Listener,
) {
    interface Listener {
        fun onModuleLoaded(module: BaseAppOpenModule)
        fun onModuleFailed(module: BaseAppOpenModule, error: AdError)
        fun onModuleEvent(module: BaseAppOpenModule, event: String)
    }

    /**
     * Each module owns its own MainScope, so its coroutines run on the main thread and outlive no
     * other module's work.
     */
    protected val scope = MainScope()

    abstract fun load()

    abstract fun show(activity: Activity)

    /** Loads a Google Ad Manager ad and tells the listener whether it came. */
    protected fun loadNetworkAd(fetcher: AdFetcher<*>) {
        scope.launch {
            // Every failure result becomes NO_FILL; whatever detail the failure carries is not
            // passed on.
            when (fetcher.loadAd()) {
                is AdFetcher.AdLoadResult.AdLoadSuccess -> listener.onModuleLoaded(this@BaseAppOpenModule)
                is AdFetcher.AdLoadResult.AdLoadFailure -> listener.onModuleFailed(this@BaseAppOpenModule, AdError.NO_FILL)
            }
        }
    }
}

/** The SDK's own ad, shown by [AppOpenActivity]. */
internal class PrimaryAppOpenModule(context: Context, response: AdResponse, listener: Listener) :
    BaseAppOpenModule(context, response, listener) {

    companion object {
        @JvmStatic
        fun canParse(response: AdResponse) = response.network == null
    }

    /**
     * "loaded" and "loadError" become load outcomes, with UNSPECIFIED when no error comes along;
     * any other event name is forwarded unchanged through onModuleEvent.
     */
    private val ad = OwnFullscreenAd(context, response, AppOpenActivity::class) { event, error ->
        when (event) {
            "loaded" -> listener.onModuleLoaded(this)
            "loadError" -> listener.onModuleFailed(this, error ?: AdError.UNSPECIFIED)
            else -> listener.onModuleEvent(this, event)
        }
    }

    override fun load() {
        scope.launch { ad.load() }
    }

    override fun show(activity: Activity) = ad.show(activity)
}

/** A Google Ad Manager app-open ad. */
internal class SecondaryAppOpenModule(context: Context, response: AdResponse, listener: Listener) :
    BaseAppOpenModule(context, response, listener) {

    companion object {
        @JvmStatic
        fun canParse(response: AdResponse) = response.network == "gam" && response.networkAdUnitId != null
    }

    /**
     * The !! relies on canParse, which accepts only responses with a non-null networkAdUnitId;
     * building this module for another response throws here.
     */
    override fun load() = loadNetworkAd(AppOpenLoader(context, response.networkAdUnitId!!, AdManagerAdRequest.Builder().build()))

    /**
     * Showing does not present anything here; it only reports a "shown" event to the listener.
     */
    override fun show(activity: Activity) = listener.onModuleEvent(this, "shown")
}

/** A Google Ad Manager interstitial shown at app open. */
internal class TertiaryAppOpenModule(context: Context, response: AdResponse, listener: Listener) :
    BaseAppOpenModule(context, response, listener) {

    companion object {
        @JvmStatic
        fun canParse(response: AdResponse) = response.network == "gam_interstitial" && response.networkAdUnitId != null
    }

    /**
     * Same flow as the secondary module but with an interstitial loader, chosen when network is
     * "gam_interstitial".
     */
    override fun load() = loadNetworkAd(AdManagerInterstitialLoader(context, response.networkAdUnitId!!, AdManagerAdRequest.Builder().build()))

    override fun show(activity: Activity) = listener.onModuleEvent(this, "shown")
}
