/*
 * Runs the ad SDK under Robolectric and checks its behavior through the requests the AdServer
 * records: when installedApps is sent, how a banner refreshes, how cached ads cover no-fill, and
 * how an interstitial is shown and reported. setUp clears the SDK's static state before each test,
 * so each test's first load starts the SDK again. Callbacks run on the main looper, so the helpers
 * drive each step by idling that looper until a listener event or a server call appears.
 */
package com.zenvovel.ads

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.zenvovel.ads.banner.BannerAd
import com.zenvovel.ads.interstitial.FullscreenActivity
import com.zenvovel.ads.interstitial.InterstitialAd
import com.zenvovel.ads.server.AdServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The ad SDK's own rules that the app's ads rest on, with the SDK started as the app starts it
 * (on the first ad) against the stand-in ad server.
 */
@RunWith(RobolectricTestRunner::class)
class ZenvovelAdsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    private val server = AdServer.start()

    @Before
    fun setUp() {
        server.reset()
        // The SDK keeps process-wide state; each test is a new process for it.
        for ((name, field) in listOf("ZenvovelSdk" to "config", "SdkDatabaseHolder" to "database")) {
            Class.forName("com.zenvovel.ads.$name").getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // The consent observer's static guard is emptied through its own clear method, which is
        // reached by reflection.
        val guard = Class.forName("com.zenvovel.ads.IabConsentObserver").getDeclaredField("guard")
            .apply { isAccessible = true }.get(null)
        guard.javaClass.getMethod("clear").invoke(guard)
    }

    @Test
    fun installedAppsAreSentOnlyWithConsentForAllAdPurposes() {
        val iabPreferences = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        // commit writes synchronously, so the consent string (purposes 1, 2, 3, 4 and 7) is stored
        // before the load reads it.
        iabPreferences.edit().putString("IABTCF_TCString", tcString(1, 2, 3, 4, 7)).commit()
        load(InterstitialAd(context, "unit"))
        assertTrue(server.calls("sdk/request/ad").last().body.contains("\"installedApps\""))

        // The app's consent tool changes its answer: purpose 7 (measure ad performance) refused
        iabPreferences.edit().putString("IABTCF_TCString", tcString(1, 2, 3, 4)).commit()
        load(InterstitialAd(context, "unit"))
        // A count of two shows that the second load did reach the server, so the missing key is
        // not due to a skipped request.
        assertEquals(2, server.calls("sdk/request/ad").size)
        assertFalse(server.calls("sdk/request/ad").last().body.contains("\"installedApps\""))
    }

    @Test
    fun bannerRefreshesEveryMinuteWhileVisibleAndNotWhilePaused() {
        server.inventory["banner"] = listOf(server.imageAd())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = BannerAd(activity).apply {
            setAdSize(AdSize.HEIGHT_50)
            setAdUnitId("banner")
        }
        activity.setContentView(banner)
        waitUntil { banner.childCount == 1 && !banner.isLoading }
        assertEquals(1, server.calls("sdk/request/ad").size)

        // Advancing the main looper clock by 61 seconds passes the one-minute refresh interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        waitUntil { server.calls("sdk/request/ad").size == 2 && !banner.isLoading }

        banner.pause()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        // The short real sleep gives any request started off the main thread time to reach the
        // server before the count is checked.
        Thread.sleep(200)
        assertEquals(2, server.calls("sdk/request/ad").size)
    }

    @Test
    fun cachedAdsStandInForNoFillUntilTheyAreFourteenDaysOld() {
        server.inventory["unit"] = listOf(server.imageAd(cacheable = true))
        assertEquals("loaded", load(InterstitialAd(context, "unit")))

        server.inventory.clear()
        // With the inventory empty, this load still succeeds from the result cached by the first
        // load.
        assertEquals("loaded", load(InterstitialAd(context, "unit")))

        val database = SQLiteDatabase.openDatabase(context.getDatabasePath("com.zenvovel.ads").path, null, SQLiteDatabase.OPEN_READWRITE)
        // Backdating every cached result by 15 days puts it past the 14-day limit.
        database.execSQL("UPDATE ad_results SET date = ?", arrayOf(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(15)))
        database.close()
        assertEquals("NO_FILL", load(InterstitialAd(context, "unit")))
        // Each of the three loads sent one request, the cache hit included.
        assertEquals(3, server.calls("sdk/request/ad").size)
    }

    @Test
    fun interstitialShowsFullScreenAndReportsItsImpression() {
        server.inventory["unit"] = listOf(server.imageAd())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = mutableListOf<String>()
        val ad = InterstitialAd(activity, "unit")
        assertEquals("loaded", load(ad, events))

        ad.showAd()
        // Robolectric records the intent that showAd starts on the activity instead of launching
        // it, so the fullscreen activity is built from it by hand.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(FullscreenActivity::class.java.name, intent.component?.className)
        val fullscreen = Robolectric.buildActivity(FullscreenActivity::class.java, intent).setup()
        waitUntil { "impression" in events }
        waitUntil { server.calls("track/impression").size == 1 }

        // Driving the fullscreen activity through its lifecycle to destroy triggers the dismissed
        // callback.
        fullscreen.pause().stop().destroy()
        waitUntil { "dismissed" in events }
        assertEquals(listOf("loaded", "shown", "impression", "dismissed"), events)
        assertFalse(ad.isAvailable)
    }

    /** Loads [ad]; gives "loaded" or the load error. */
    private fun load(ad: InterstitialAd, events: MutableList<String> = mutableListOf()): String {
        // Each callback appends a name, so the list keeps their order. A load failure appends the
        // AdError name, for example NO_FILL.
        ad.listener = object : InterstitialAd.Listener {
            override fun onInterstitialClicked(ad: InterstitialAd) { events += "clicked" }
            override fun onInterstitialDismissed(ad: InterstitialAd) { events += "dismissed" }
            override fun onInterstitialFailedToLoad(ad: InterstitialAd, error: AdError) { events += error.name }
            override fun onInterstitialFailedToShow(ad: InterstitialAd, error: AdError) { events += "failedToShow" }
            override fun onInterstitialImpression(ad: InterstitialAd) { events += "impression" }
            override fun onInterstitialLoaded(ad: InterstitialAd) { events += "loaded" }
            override fun onInterstitialShown(ad: InterstitialAd) { events += "shown" }
        }
        ad.loadAd()
        waitUntil { events.isNotEmpty() }
        return events.first()
    }

    private fun waitUntil(condition: () -> Boolean) {
        // After 15 seconds of wall time, check throws IllegalStateException "timed out".
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs the queued main-looper tasks each round so that posted callbacks can fire.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** An IAB TCF v2 core string whose only consents are the given [purposes]. */
    private fun tcString(vararg purposes: Int): String {
        val bytes = ByteArray(32)
        // The version takes the first 6 bits, so 2 shl 2 writes 000010 there and byte 0 becomes 8.
        bytes[0] = (2 shl 2).toByte() // version 2
        for (purpose in purposes) {
            // Purpose consents start at bit 152 of the TCF v2 core string. Purpose 7 is bit 158:
            // byte 19 with mask 1 shl 1 = 2.
            val bit = 152 + purpose - 1
            bytes[bit / 8] = (bytes[bit / 8].toInt() or (1 shl (7 - bit % 8))).toByte()
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }
}
