package live.playerpro.util.ads

import android.content.ComponentName
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenvovel.ads.interstitial.FullscreenActivity
import com.zenvovel.ads.server.AdServer
import live.playerpro.App
import live.playerpro.MainActivity
import live.playerpro.player.dlna.services.BackgroundService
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

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    private val server = AdServer.start()

    @Before
    fun setUp() {
        server.reset()
        System.setProperty("playerpro.updateUrl", "http://127.0.0.1:9/update")
        System.setProperty("playerpro.ssdp.address", "127.0.0.1:9")
        System.setProperty("playerpro.dlna.localAddress", "127.0.0.1")
        val service = Robolectric.buildService(BackgroundService::class.java).get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BackgroundService::class.java), service.binder)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Starts MainActivity and waits until its start has initialised the ads. */
    private fun startMain(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        val zenvovel = AdsManager::class.java.getDeclaredField("zenvovel").apply { isAccessible = true }
        waitUntil { zenvovel.get(app.adsManager) != null }
        return scenario
    }

    @Test
    fun eachPlacementShowsItsInterstitialUnlessAdsAreOff() = startMain().use { scenario ->
        for (placement in Placement.values()) {
            val unit = "ZENVOVEL_AD_UNIT_ID_$placement"
            server.inventory[unit] = listOf(server.imageAd())
            var shown: Boolean? = null
            scenario.onActivity { app.adsManager.loadAndShowAd(it, placement) { ok -> shown = ok } }
            waitUntil { server.calls("sdk/request/ad").any { unit in it.body } }
            var intent: android.content.Intent? = null
            // The notification permission request may come first.
            waitUntil { check(shown == null); intent = shadowOf(app).nextStartedActivity; intent?.component != null }
            assertEquals(FullscreenActivity::class.java.name, intent!!.component?.className)
            Robolectric.buildActivity(FullscreenActivity::class.java, intent).setup().use {
                waitUntil { shown != null }
            }
            assertEquals(placement.name, true, shown)
        }

        // Premium (showAds false): no ad is asked for and the caller goes on at once.
        server.calls.clear()
        AuthViewModel.showAds = false
        try {
            var shown: Boolean? = null
            scenario.onActivity { app.adsManager.loadAndShowAd(it, Placement.CHANNEL_CHANGE) { ok -> shown = ok } }
            assertEquals(true, shown)
            Thread.sleep(200)
            assertTrue(server.calls("sdk/request/ad").isEmpty())
        } finally {
            AuthViewModel.showAds = true
        }
    }

    @Test
    fun bannerLoadsItsAdFromTheAdServer() = startMain().use { scenario ->
        server.inventory["YOUR_ZENVOVEL_BANNER_AD_UNIT_ID"] = listOf(server.imageAd())
        var banner: com.zenvovel.ads.banner.BannerAd? = null
        scenario.onActivity { it.setContent { ZenvovelBanner(Modifier.fillMaxWidth()) } }
        scenario.onActivity {
            banner = it.window.decorView.findViewByClass(com.zenvovel.ads.banner.BannerAd::class.java)
        }
        waitUntil { banner?.childCount == 1 }
        assertEquals(1, server.calls("sdk/request/ad").count { "YOUR_ZENVOVEL_BANNER_AD_UNIT_ID" in it.body })
    }

    private fun <T> android.view.View.findViewByClass(type: Class<T>): T? {
        if (type.isInstance(this)) return type.cast(this)
        if (this is android.view.ViewGroup) for (i in 0 until childCount) getChildAt(i).findViewByClass(type)?.let { return it }
        return null
    }
}
