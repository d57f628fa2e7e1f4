/*
 * Defines the banner modules: each takes one AdResponse, loads on its own main-thread scope, and
 * reports the view, failure, impression and click through Listener; destroy cancels that scope.
 * FirstBannerModule renders the SDK's own ad into an AdRendererView and is itself the renderer's
 * listener. The other two wrap Google Ad Manager banner and native loaders and turn any failed
 * load into NO_FILL.
 */
package com.zenvovel.ads.banner.modules

import android.content.Context
import android.view.View
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdFetcher
import com.zenvovel.ads.AdManagerBannerLoader
import com.zenvovel.ads.AdRenderer
import com.zenvovel.ads.AdRendererResolver
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.AdWatermark
import com.zenvovel.ads.NativeAdLoader
import com.zenvovel.ads.natives.GoogleNativeAd
import com.zenvovel.ads.renderers.AdRendererView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Loads the ad of one response for a banner. A module is picked by its static
 * `canParse(AdResponse)` and built with `(Context, AdResponse, Listener)`.
 */
internal abstract class BaseBannerModule(
    protected val context: Context,
    internal val response: AdResponse,
    protected val listener: Listener,
) {
    interface Listener {
        fun onModuleLoaded(module: BaseBannerModule, view: View)
        fun onModuleFailed(module: BaseBannerModule, error: AdError)
        fun onModuleImpression(module: BaseBannerModule)
        fun onModuleClicked(module: BaseBannerModule)
    }

    protected val scope = MainScope()

    abstract fun load()

    /**
     * Cancelling the scope stops a load coroutine that is still running, so it delivers no late
     * callback.
     */
    open fun destroy() = scope.cancel()
}

/** The SDK's own ads (image, HTML or a page), rendered with its watermark. */
internal class FirstBannerModule(context: Context, response: AdResponse, listener: Listener) :
    BaseBannerModule(context, response, listener), AdRenderer.RendererListener {

    companion object {
        @JvmStatic
        fun canParse(response: AdResponse) = response.network == null
    }

    /**
     * Built only on first use; the same view is rendered into and then handed to the listener.
     */
    private val adView by lazy { AdRendererView(context) }

    override fun load() {
        // When no renderer fits the response, the failure is reported at once from load, before
        // any coroutine starts.
        val renderer = AdRendererResolver.findRenderer(adView, response, this)
            ?: return listener.onModuleFailed(this, AdError.NO_FILL)
        scope.launch { renderer.render() }
    }

    /**
     * The watermark is added before the banner gets the view; the view passed in is ignored and
     * adView is handed on instead.
     */
    override fun onRendered(view: View) {
        AdWatermark.create(adView)
        listener.onModuleLoaded(this, adView)
    }

    override fun onRenderError(error: AdError) = listener.onModuleFailed(this, error)

    override fun onImpression() = listener.onModuleImpression(this)

    override fun onClicked() = listener.onModuleClicked(this)
}

/** A Google Ad Manager banner. */
internal class SecondBannerModule(context: Context, response: AdResponse, listener: Listener) :
    BaseBannerModule(context, response, listener) {

    companion object {
        @JvmStatic
        fun canParse(response: AdResponse) = response.network == "gam" && response.networkAdUnitId != null
    }

    override fun load() {
        scope.launch {
            // A fixed 320x50 Google size is requested, whatever AdSize the banner was given.
            val loader = AdManagerBannerLoader(
                context, response.networkAdUnitId!!, AdManagerAdRequest.Builder().build(),
                com.google.android.gms.ads.AdSize(320, 50)
            )
            when (val result = loader.loadAd()) {
                is AdFetcher.AdLoadResult.AdLoadSuccess -> {
                    listener.onModuleLoaded(this@SecondBannerModule, result.ad)
                    // The impression is reported right after the view is delivered, not from a
                    // separate impression callback.
                    listener.onModuleImpression(this@SecondBannerModule)
                }
                is AdFetcher.AdLoadResult.AdLoadFailure -> listener.onModuleFailed(this@SecondBannerModule, AdError.NO_FILL)
            }
        }
    }
}

/** A Google Ad Manager native ad shown in the banner. */
internal class ThirdBannerModule(context: Context, response: AdResponse, listener: Listener) :
    BaseBannerModule(context, response, listener) {

    companion object {
        @JvmStatic
        fun canParse(response: AdResponse) = response.network == "gam_native" && response.networkAdUnitId != null
    }

    override fun load() {
        scope.launch {
            // One boolean carries both events: true reports a click, false an impression.
            val nativeAd = GoogleNativeAd(context) { clicked ->
                if (clicked) listener.onModuleClicked(this@ThirdBannerModule)
                else listener.onModuleImpression(this@ThirdBannerModule)
            }
            val loader = NativeAdLoader(nativeAd, response.networkAdUnitId!!, AdManagerAdRequest.Builder().build())
            // On success the banner receives a new empty View, not a view built from the native
            // ad.
            when (loader.loadAd()) {
                is AdFetcher.AdLoadResult.AdLoadSuccess -> listener.onModuleLoaded(this@ThirdBannerModule, View(context))
                is AdFetcher.AdLoadResult.AdLoadFailure -> listener.onModuleFailed(this@ThirdBannerModule, AdError.NO_FILL)
            }
        }
    }
}
