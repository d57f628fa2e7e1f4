/*
 * Checks the app's ad paths with the ad SDK running against an AdServer whose inventory maps ad
 * unit names to ads and which records the calls it receives. startMain launches MainActivity and
 * waits, by reflection on AdsManager, until the SDK handle is set. The tests then request an
 * interstitial for each placement, step the player's countdown to its interstitial on a manually
 * driven compose clock, and render the banner. Both interstitial tests also switch
 * AuthViewModel.showAds off and set it back to true in finally, so later tests start with ads on.
 */
package live.playerpro.util.ads

import live.playerpro.closedHostsAndCastService
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenvovel.ads.interstitial.FullscreenActivity
import com.zenvovel.ads.server.AdServer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import live.playerpro.PlayerActivity
import live.playerpro.R
import live.playerpro.dataStore
import live.playerpro.model.Channel
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.DataViewModel
import org.junit.Rule
import live.playerpro.App
import live.playerpro.MainActivity
import live.playerpro.ui.phone.screens.ads.ZenvovelBanner
import live.playerpro.viewmodel.AuthViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's ads, with the ad SDK started as MainActivity starts it, against the stand-in ad server. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /**
     * Started when the test instance is built; setUp resets it before each test.
     */
    private val server = AdServer.start()

    @Before
    fun setUp() {
        server.reset()
        // Notifications already allowed: the start asks for no permission (no activity but the ads')
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        closedHostsAndCastService(app, ads = false)
    }

    /**
     * Each poll runs the tasks queued on the main looper before checking condition, so work posted
     * there can finish while waiting. The limit is 15 000 ms.
     */
    private fun waitUntil(condition: () -> Boolean) = compose.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }

    /** Starts MainActivity and waits until its start has initialised the ads. */
    private fun startMain(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        // The field is private, so it is read through reflection. The wait treats a non-null value
        // as the ads having been initialised.
        val zenvovel = AdsManager::class.java.getDeclaredField("zenvovel").apply { isAccessible = true }
        waitUntil { zenvovel.get(app.adsManager) != null }
        return scenario
    }

    @Test
    fun eachPlacementShowsItsInterstitialUnlessAdsAreOff() = startMain().use { scenario ->
        for (placement in Placement.values()) {
            // The request body must name the unit built from the constant's name, for example
            // ZENVOVEL_AD_UNIT_ID_PLAYER for PLAYER, and the inventory holds one image ad for it.
            val unit = "ZENVOVEL_AD_UNIT_ID_$placement"
            server.inventory[unit] = listOf(server.imageAd())
            var shown: Boolean? = null
            // The callback receives whether the ad was shown. shown stays null until the callback
            // runs.
            scenario.onActivity { app.adsManager.loadAndShowAd(it, placement) { ok -> shown = ok } }
            waitUntil { server.calls("sdk/request/ad").any { unit in it.body } }
            var intent: android.content.Intent? = null
            // check(shown == null) fails the test if the callback fires before the fullscreen
            // activity has been started.
            waitUntil { check(shown == null); intent = shadowOf(app).nextStartedActivity; intent != null }
            assertEquals(FullscreenActivity::class.java.name, intent!!.component?.className)
            // The started intent is only recorded, so the fullscreen activity is built from it and
            // set up by hand. The callback is expected while it is open.
            Robolectric.buildActivity(FullscreenActivity::class.java, intent).setup().use {
                waitUntil { shown != null }
            }
            // The placement name is the assertion message, so a failure names the placement.
            assertEquals(placement.name, true, shown)
        }

        // Premium (showAds false): no ad is asked for and the caller goes on at once.
        server.calls.clear()
        AuthViewModel.showAds = false
        try {
            var shown: Boolean? = null
            scenario.onActivity { app.adsManager.loadAndShowAd(it, Placement.CHANNEL_CHANGE) { ok -> shown = ok } }
            // With ads off, the callback must already have run with true inside onActivity, before
            // any wait.
            assertEquals(true, shown)
            // The pause gives a stray request time to reach the server before its call list is
            // checked.
            Thread.sleep(200)
            assertTrue(server.calls("sdk/request/ad").isEmpty())
        } finally {
            AuthViewModel.showAds = true
        }
    }

    /** Advances the compose clock a second at a time (with a moment for the loads) until [condition]. */
    private fun tickUntil(seconds: Int = 70, condition: () -> Boolean) {
        // The condition is checked before each step, so one already met costs no clock time. If it
        // still fails after seconds steps, check throws with the message.
        repeat(seconds) {
            if (condition()) return
            compose.mainClock.advanceTimeBy(1000)
            // Three short sleeps, each followed by a looper run, let work started by the tick post
            // back to the main thread and finish.
            repeat(3) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
        }
        check(condition()) { "not reached in $seconds s" }
    }

    @Test
    fun playerCountsDownToItsInterstitialUnlessAdsAreOff() = startMain().use { scenario ->
        compose.mainClock.autoAdvance = false
        // Clears any ad remaining time stored in the DataStore before the player starts.
        runBlocking { app.dataStore.edit { it.remove(DataViewModel.AD_REMAINING_TIME) } }
        server.inventory["ZENVOVEL_AD_UNIT_ID_PLAYER"] = listOf(server.imageAd())
        val channel = Channel(id = 1, name = "News", url = "http://127.0.0.1:9/live.m3u8")
        fun startPlayer(): ActivityScenario<PlayerActivity> {
            scenario.onActivity { PlayerActivity.newInstance(it, channel, 1) }
            // The scenario is launched from the intent that newInstance left on the shadow
            // application.
            return ActivityScenario.launch(shadowOf(app).nextStartedActivity)
        }
        // The notice is matched by the part of the formatted string before the 0, as a substring,
        // so it matches whatever second count is shown.
        val notice = hasText(app.getString(R.string.ad_starts_in, 0).substringBefore("0"), substring = true)
        startPlayer().use {
            // 10 s before the ad it is loaded; the notice shows in the last seconds, then the ad
            tickUntil { server.calls.isNotEmpty() }
            waitUntil { app.adsManager.isAdAvailable(Placement.PLAYER) }
            tickUntil(9) { compose.onAllNodes(notice).fetchSemanticsNodes().isNotEmpty() }
            var intent: android.content.Intent? = null
            tickUntil(3) { intent = shadowOf(app).nextStartedActivity; intent != null }
            assertEquals(FullscreenActivity::class.java.name, intent!!.component?.className)
        }

        // Premium (showAds false): the count runs out with no ad asked for or shown
        server.calls.clear()
        AuthViewModel.showAds = false
        // Reset so the wait below ends only when this countdown sets it, not on a value left by
        // the first player.
        PlayersManager.isAd = false
        try {
            startPlayer().use {
                // PlayersManager.isAd turning true marks the end of the count. After that there
                // must be no ad request and no started activity.
                tickUntil { PlayersManager.isAd }
                assertTrue(server.calls("sdk/request/ad").isEmpty())
                assertEquals(null, shadowOf(app).nextStartedActivity)
            }
        } finally {
            AuthViewModel.showAds = true
        }
    }

    @Test
    fun bannerLoadsItsAdFromTheAdServer() = startMain().use { scenario ->
        server.inventory["YOUR_ZENVOVEL_BANNER_AD_UNIT_ID"] = listOf(server.imageAd())
        var banner: com.zenvovel.ads.banner.BannerAd? = null
        // Replaces the activity's content with only the banner composable, so the view search
        // below finds its BannerAd.
        scenario.onActivity { it.setContent { ZenvovelBanner(Modifier.fillMaxWidth()) } }
        waitUntil {
            scenario.onActivity { banner = it.window.decorView.findViewByClass(com.zenvovel.ads.banner.BannerAd::class.java) }
            // The banner counts as loaded once its view has one child. The server must then have
            // received exactly one request naming the banner unit.
            banner?.childCount == 1
        }
        assertEquals(1, server.calls("sdk/request/ad").count { "YOUR_ZENVOVEL_BANNER_AD_UNIT_ID" in it.body })
    }

    /**
     * Depth-first search from this view. It returns the first match in child order, or null when
     * no view in the subtree is of type.
     */
    private fun <T> android.view.View.findViewByClass(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findViewByClass(type)?.let { return it }
        return null
    }
}
