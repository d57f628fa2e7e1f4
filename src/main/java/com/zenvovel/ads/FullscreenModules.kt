package com.zenvovel.ads

import android.app.Activity
import android.content.Context
import com.zenvovel.ads.models.Extras
import kotlin.reflect.KClass

/**
 * Shows the SDK's own ad of a full-screen format in [activityClass] through an
 * [AdActivityHandler], and hands its events to [events] (event name, error).
 */
internal class OwnFullscreenAd(
    context: Context,
    response: AdResponse,
    activityClass: KClass<out Activity>,
    private val events: (event: String, error: AdError?) -> Unit,
) : AdActivityHandler.AdEventListener {

    private val handler = AdActivityHandler(context, activityClass, response, this)

    suspend fun load() = handler.showAd()

    fun show(activity: Activity) = handler.show(activity)

    override fun onAdClicked(extras: Extras?) = events("click", null)
    override fun onAdCompleted(extras: Extras?) = events("complete", null)
    override fun onAdDismissed() {
        handler.unregister()
        events("dismiss", null)
    }
    override fun onAdFailedToLoad(error: AdError) = events("loadError", error)
    override fun onAdFailedToShow(error: AdError) = events("renderError", error)
    override fun onAdImpression(extras: Extras?) = events("impression", null)
    override fun onAdLoaded() = events("loaded", null)
    override fun onAdRendered(extras: Extras?) = events("render", null)
    override fun onAdShown() = events("shown", null)
}

// Rewarded modules are picked like banner modules: a static canParse(AdResponse) and a public
// (Context, AdResponse, Listener) constructor.

internal fun KClass<out com.zenvovel.ads.rewarded.modules.BaseRewardedModule>.matches(response: AdResponse) = runCatching {
    java.getDeclaredMethod("canParse", AdResponse::class.java).invoke(null, response) as Boolean
}.getOrDefault(false)

internal fun KClass<out com.zenvovel.ads.rewarded.modules.BaseRewardedModule>.create(
    context: Context,
    response: AdResponse,
    listener: com.zenvovel.ads.rewarded.modules.BaseRewardedModule.Listener,
) = runCatching {
    java.getConstructor(Context::class.java, AdResponse::class.java, com.zenvovel.ads.rewarded.modules.BaseRewardedModule.Listener::class.java)
        .newInstance(context, response, listener)
}.onFailure { ZenvovelLog.e("Failed to instantiate rewarded module: $qualifiedName") }.getOrNull()
