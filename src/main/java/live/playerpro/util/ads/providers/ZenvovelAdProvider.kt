/*
 * Keeps loaded interstitial ads for this provider in `ads`, keyed by ad unit, and reports results
 * through callbacks rather than return values. `loadAd` creates an interstitial whose
 * LoadAdListener stores it in `ads` and reports true, or reports false if loading fails. `showAd`
 * takes the cached ad out of the map and shows it under a ShowAdListener, loading one first when
 * none is usable. On an impression, ShowAdListener updates per-unit counters in the provider's
 * `sharedPrefs` before reporting success.
 */
package live.playerpro.util.ads.providers

import android.content.Context

import com.zenvovel.ads.AdError
import com.zenvovel.ads.interstitial.InterstitialAd

import java.util.LinkedHashMap

import live.playerpro.util.ads.AdConfig

class ZenvovelAdProvider(context: Context, config: AdConfig) : AbsAdProvider(context, config) {

    /**
     * Insertion-ordered map from ad unit to its loaded ad. Only LoadAdListener adds entries and
     * only `showAd` removes them, so each unit holds at most one ready ad.
     */
    val ads = LinkedHashMap<String, InterstitialAd>()

    /**
     * Returns before loading finishes. The new ad reaches `ads` only when LoadAdListener's loaded
     * callback runs, and `onResult` fires once, on either loaded or failed-to-load.
     */
    override fun loadAd(adUnit: String, onResult: (Boolean) -> Unit) {
        val interstitialAd = InterstitialAd(context, adUnit).apply {
            listener = LoadAdListener(adUnit, onResult, this@ZenvovelAdProvider)
            loadAd()
        }
    }

    override fun showAd(adUnit: String, onResult: (Boolean) -> Unit) {
        // Removing rather than reading means a cached ad is handed out once; the next call for the
        // same unit starts a fresh load.
        val interstitialAd = ads.remove(adUnit)
        if (interstitialAd == null) {
            // After a successful load the ad is in `ads`, so the recursive call takes the show
            // branch; a failed load ends the chain with false.
            loadAd(adUnit) {
                if (it) {
                    showAd(adUnit, onResult)
                } else {
                    onResult(false)
                }
            }
        } else {
            // The stale ad has already been removed, so this recursive call finds no entry and
            // goes down the load path.
            if (interstitialAd.isAvailable.not()) {
                showAd(adUnit, onResult)
            } else {
                // Replacing the listener routes the rest of this ad's callbacks to ShowAdListener,
                // so load callbacks stop touching `ads`.
                interstitialAd.listener = ShowAdListener(adUnit, onResult, this)
                interstitialAd.showAd()
            }
        }
    }

    private class LoadAdListener(
        private val adUnit: String,
        private val onResult: (Boolean) -> Unit,
        private val provider: ZenvovelAdProvider
    ) : InterstitialAd.Listener {
        override fun onInterstitialClicked(ad: InterstitialAd) {
        }

        override fun onInterstitialDismissed(ad: InterstitialAd) {
            super.onInterstitialDismissed(ad)
        }

        override fun onInterstitialFailedToLoad(ad: InterstitialAd, error: AdError) {
            onResult(false)
        }

        override fun onInterstitialFailedToShow(ad: InterstitialAd, error: AdError) {

        }

        override fun onInterstitialImpression(ad: InterstitialAd) {
        }

        override fun onInterstitialLoaded(ad: InterstitialAd) {
            // Stores the ad under the unit it was requested for, replacing any ad already cached
            // for that unit.
            provider.ads[adUnit] = ad
            onResult(true)
        }

        override fun onInterstitialShown(ad: InterstitialAd) {
        }
    }

    private class ShowAdListener(
        private val adUnit: String,
        private val onResult: (Boolean) -> Unit,
        private val provider: ZenvovelAdProvider
    ) : InterstitialAd.Listener {
        override fun onInterstitialClicked(ad: InterstitialAd) {
        }

        override fun onInterstitialDismissed(ad: InterstitialAd) {
            super.onInterstitialDismissed(ad)
        }

        override fun onInterstitialFailedToLoad(ad: InterstitialAd, error: AdError) {
        }

        override fun onInterstitialFailedToShow(ad: InterstitialAd, error: AdError) {
            onResult(false)
        }

        override fun onInterstitialImpression(ad: InterstitialAd) {
            // For ad unit "home" the keys are "ad_home_count" and "ad_home_last".
            val countKey = "ad_${adUnit}_count"
            val editor = provider.sharedPrefs.edit()
            val oldCount = provider.sharedPrefs.getInt(countKey, 0)
            val lastTime = provider.sharedPrefs.getInt("ad_${adUnit}_last", 0)
            editor.putInt(countKey, oldCount + 1)
            // "last" is written only while it is still 0, so it keeps the time of the first
            // recorded impression; later impressions only raise the count.
            if (lastTime == 0) {
                // Stores seconds since the epoch, narrowed to Int.
                editor.putInt("ad_${adUnit}_last", (System.currentTimeMillis() / 1000).toInt())
            }
            editor.apply()
            // Success is reported on impression, not on shown or dismissed, and only after the
            // counters are queued for saving.
            onResult(true)
        }

        override fun onInterstitialLoaded(ad: InterstitialAd) {

        }

        override fun onInterstitialShown(ad: InterstitialAd) {

        }
    }
}
