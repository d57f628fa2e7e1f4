package live.playerpro.util.ads.providers

import android.content.Context
import android.content.SharedPreferences
import live.playerpro.util.ads.AdConfig

/**
 * An ad network behind AdsManager. The base loads and shows nothing (reports false); a network
 * overrides both. Impression counters live in the app's "plpro" preferences.
 */
abstract class AbsAdProvider(val context: Context, val config: AdConfig) {
    val sharedPrefs: SharedPreferences = context.getSharedPreferences("plpro", Context.MODE_PRIVATE)

    open fun loadAd(adUnit: String, onResult: (Boolean) -> Unit) = onResult(false)

    open fun showAd(adUnit: String, onResult: (Boolean) -> Unit) = onResult(false)
}
