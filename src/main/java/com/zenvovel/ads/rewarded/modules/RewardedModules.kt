/*
 * Rewarded-ad modules that share one Listener contract. load starts loading on the module's main
 * scope and answers with onModuleLoaded or onModuleFailed; show displays the ad and reports events
 * and onModuleRewarded. PrimaryRewardedModule takes responses with no network and uses the SDK's
 * own full-screen ad, turning its string events into listener calls. SecondaryRewardedModule takes
 * gam responses that carry a network ad unit id and uses Google's rewarded ad. If show is called
 * on the secondary module before a successful load, it reports renderError.
 */
package com.zenvovel.ads.rewarded.modules

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdFetcher
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.OwnFullscreenAd
import com.zenvovel.ads.RewardedAdFetcher
import com.zenvovel.ads.interstitial.FullscreenActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Loads and shows the rewarded ad of one response. A module is picked by its static
 * `canParse(AdResponse)` and built with `(Context, AdResponse, Listener)`.
 */
internal abstract class BaseRewardedModule(
    protected val context: Context,
    protected val response: AdResponse,
    protected val listener: Listener,
) {
    interface Listener {
        fun onModuleLoaded(module: BaseRewardedModule)
        fun onModuleFailed(module: BaseRewardedModule, error: AdError)
        fun onModuleEvent(module: BaseRewardedModule, event: String)
        fun onModuleRewarded(module: BaseRewardedModule)
    }

    protected val scope = MainScope()

    abstract fun load()

    abstract fun show(activity: Activity)
}

/** The SDK's own ad; the reward is earned when the ad completes. */
internal class PrimaryRewardedModule(context: Context, response: AdResponse, listener: Listener) :
    BaseRewardedModule(context, response, listener) {

    companion object {
        @JvmStatic
        fun canParse(response: AdResponse) = response.network == null
    }

    /**
     * loaded, loadError and complete map to the loaded, failed and rewarded callbacks, and a null
     * error becomes UNSPECIFIED. Every other event name passes through unchanged.
     */
    private val ad = OwnFullscreenAd(context, response, FullscreenActivity::class) { event, error ->
        when (event) {
            "loaded" -> listener.onModuleLoaded(this)
            "loadError" -> listener.onModuleFailed(this, error ?: AdError.UNSPECIFIED)
            "complete" -> listener.onModuleRewarded(this)
            else -> listener.onModuleEvent(this, event)
        }
    }

    override fun load() {
        scope.launch { ad.load() }
    }

    override fun show(activity: Activity) = ad.show(activity)
}

/** A Google Ad Manager rewarded ad. */
internal class SecondaryRewardedModule(context: Context, response: AdResponse, listener: Listener) :
    BaseRewardedModule(context, response, listener) {

    companion object {
        /**
         * Both conditions are needed, because load dereferences networkAdUnitId with !!, which
         * throws on null.
         */
        @JvmStatic
        fun canParse(response: AdResponse) = response.network == "gam" && response.networkAdUnitId != null
    }

    private var rewardedAd: RewardedAd? = null

    override fun load() {
        scope.launch {
            // Builds a fresh request on each load and reports any failure as NO_FILL, whatever its
            // cause.
            when (val result = RewardedAdFetcher(context, response.networkAdUnitId!!, AdManagerAdRequest.Builder().build()).loadAd()) {
                is AdFetcher.AdLoadResult.AdLoadSuccess -> {
                    rewardedAd = result.ad
                    listener.onModuleLoaded(this@SecondaryRewardedModule)
                }
                is AdFetcher.AdLoadResult.AdLoadFailure -> listener.onModuleFailed(this@SecondaryRewardedModule, AdError.NO_FILL)
            }
        }
    }

    override fun show(activity: Activity) {
        // Showing before a successful load reports renderError instead of throwing.
        val ad = rewardedAd ?: return listener.onModuleEvent(this, "renderError")
        // shown is reported before Google's show call, ahead of the reward callback.
        listener.onModuleEvent(this, "shown")
        ad.show(activity) { onUserEarnedReward(it) }
    }

    /** Google's reward callback. */
    fun onUserEarnedReward(rewardItem: RewardItem) = listener.onModuleRewarded(this)
}
