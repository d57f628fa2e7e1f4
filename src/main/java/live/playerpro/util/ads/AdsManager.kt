/*
 * Loads and shows ads for each Placement, looking up a fixed Zenvovel ad unit key per placement,
 * with a Unity branch reached only when a Unity unit ID is set. initAds parses the remote
 * "ad_config" JSON into adConfig and builds both providers from it. loadAndShowAd links the other
 * calls in order: a placement already cached in the Zenvovel provider is shown at once, and
 * otherwise it is loaded first and then shown. When AuthViewModel.showAds is false, loading
 * reports false, while showing reports true so the caller carries on as if the ad had run.
 */
package live.playerpro.util.ads

import android.app.Activity
import android.content.Context

import com.google.gson.Gson
import com.zenvovel.ads.AdSettings

import live.playerpro.App
import live.playerpro.data.remote.firebase.RemoteConfigDataSource
import live.playerpro.util.ads.providers.UnityAdProvider
import live.playerpro.util.ads.providers.ZenvovelAdProvider
import live.playerpro.viewmodel.AuthViewModel

/**
 * Routes ad loading and display to the Zenvovel and Unity providers, with placements mapped to
 * fixed ad unit keys. Call initAds before the other methods.
 */
class AdsManager(private val remoteConfigDataSource: RemoteConfigDataSource) {

    /**
     * Assigned only in initAds; every later use checks isInitialized first.
     */
    private lateinit var unity: UnityAdProvider
    private lateinit var zenvovel: ZenvovelAdProvider
    /**
     * Holds the defaults until initAds replaces it with the parsed remote config.
     */
    var adConfig: AdConfig = AdConfig()

    companion object {
        // Points at the most recently constructed AdsManager, because the init block below
        // overwrites it on each construction.
        var INSTANCE: AdsManager? = null
    }

    init {
        INSTANCE = this
    }

    fun initAds(context: Context) {

        val app = App.instance
        val prefs = app.getSharedPreferences("plpro", Context.MODE_PRIVATE)

        val configStr = remoteConfigDataSource.getString("ad_config")

        // A Gson exception or a null result both fall back to a default AdConfig, so a bad remote
        // value never stops the providers from being built.
        adConfig = try {
            Gson().fromJson(configStr, AdConfig::class.java) ?: AdConfig()
        } catch (e: Exception) {
            AdConfig()
        }

        // Init Zenvovel
        zenvovel = ZenvovelAdProvider(context, adConfig)
        
        AdSettings.setTestEnabled(false)

        // Init Unity
        unity = UnityAdProvider(context, adConfig)
    }

    /**
     * Only the Zenvovel provider's ads map is checked; the Unity provider is not asked.
     */
    fun isAdAvailable(placement: Placement): Boolean {
        val zenvovelId = when (placement) {
            Placement.LAUNCH -> "ZENVOVEL_AD_UNIT_ID_LAUNCH"
            Placement.START_PLAYER -> "ZENVOVEL_AD_UNIT_ID_START_PLAYER"
            Placement.CHANNEL_CHANGE -> "ZENVOVEL_AD_UNIT_ID_CHANNEL_CHANGE"
            Placement.PLAYER -> "ZENVOVEL_AD_UNIT_ID_PLAYER"
            Placement.CAST -> "ZENVOVEL_AD_UNIT_ID_CAST"
        }

        // Reports false until initAds has created the Zenvovel provider, so callers go on to load
        // the ad.
        return if (::zenvovel.isInitialized) {
            zenvovel.ads.containsKey(zenvovelId)
        } else false
    }

    fun loadAd(activity: Activity, placement: Placement, onLoaded: (Boolean) -> Unit){
        // With ads turned off this reports "not loaded", whereas showAd reports "shown" in the
        // same case.
        if(!AuthViewModel.showAds){
            onLoaded(false)
            return
        }

        // No Unity ad units are configured, so Unity is never used as a fallback
        val (zenvovelId, unityId) = when (placement) {
            Placement.LAUNCH -> "ZENVOVEL_AD_UNIT_ID_LAUNCH" to ""
            Placement.START_PLAYER -> "ZENVOVEL_AD_UNIT_ID_START_PLAYER" to ""
            Placement.CHANNEL_CHANGE -> "ZENVOVEL_AD_UNIT_ID_CHANNEL_CHANGE" to ""
            Placement.PLAYER -> "ZENVOVEL_AD_UNIT_ID_PLAYER" to ""
            Placement.CAST -> "ZENVOVEL_AD_UNIT_ID_CAST" to ""
        }

        // For an empty Zenvovel key the method reports failure without trying either provider.
        if(zenvovelId.isNotEmpty() == false){
            onLoaded(false)
            return
        }

        when {
            ::zenvovel.isInitialized -> {
                // Unity is tried only after Zenvovel fails, and only when a Unity unit ID is set.
                zenvovel.loadAd(zenvovelId) { success ->
                    if (success) {
                        onLoaded(true)
                    } else {
                        if (unityId.isNotEmpty()) {
                            unity.loadAd(unityId) { unitySuccess ->
                                onLoaded(unitySuccess)
                            }
                        } else {
                            onLoaded(false)
                        }
                    }
                }
            }
            // Reached only when initAds has not yet run. For example, calling loadAd(LAUNCH)
            // before initAds finds zenvovel uninitialized and unityId empty, so the else branch
            // reports false.
            unityId.isNotEmpty() && ::unity.isInitialized -> {
                unity.loadAd(unityId) { unitySuccess ->
                    onLoaded(unitySuccess)
                }
            }
            else -> onLoaded(false)
        }
    }

    /**
     * Both callbacks are driven by the provider's reply, so onShown fires once for each path
     * taken.
     */
    fun  showAd(activity: Activity, placement: Placement, onShown: (Boolean) -> Unit){
        if(!AuthViewModel.showAds){
            // Reporting true lets callers waiting on an ad go straight on when ads are off.
            onShown(true)
            return
        }

        val (zenvovelId, unityId) = when (placement) {
            Placement.LAUNCH -> "ZENVOVEL_AD_UNIT_ID_LAUNCH" to ""
            Placement.START_PLAYER -> "ZENVOVEL_AD_UNIT_ID_START_PLAYER" to ""
            Placement.CHANNEL_CHANGE -> "ZENVOVEL_AD_UNIT_ID_CHANNEL_CHANGE" to ""
            Placement.PLAYER -> "ZENVOVEL_AD_UNIT_ID_PLAYER" to ""
            Placement.CAST -> "ZENVOVEL_AD_UNIT_ID_CAST" to ""
        }

        if(zenvovelId.isNotEmpty() == false){
            onShown(false)
            return
        }

        when {
            ::zenvovel.isInitialized -> {
                zenvovel.showAd(zenvovelId) { success ->
                    if (success) {
                        onShown(true)
                    } else {
                        if (unityId.isNotEmpty()) {
                            unity.showAd(unityId) { unitySuccess ->
                                onShown(unitySuccess)
                            }
                        } else {
                            onShown(false)
                        }
                    }
                }
            }
            unityId.isNotEmpty() && ::unity.isInitialized -> {
                unity.showAd(unityId) { unitySuccess ->
                    onShown(unitySuccess)
                }
            }
            else -> onShown(false)
        }
    }

    /**
     * Example: if PLAYER's key is already in the Zenvovel ads map, showAd runs directly. If it is
     * not, loadAd runs first, then showAd on success, and a load failure reports false without
     * attempting to show.
     */
    fun loadAndShowAd(activity: Activity, placement: Placement, onShown: (Boolean) -> Unit){

        // Repeats the showAds check so neither the availability check nor the load runs when ads
        // are off.
        if(!AuthViewModel.showAds){
            onShown(true)
            return
        }
        if(isAdAvailable(placement)){
            showAd(activity , placement){ onShown(it)}
            return
        }

        loadAd(activity , placement) { success ->
            if (success) {
                showAd(activity , placement){ onShown(it)}
            } else {
                onShown(false) // Ad not shown, move on
            }
        }
    }

}
