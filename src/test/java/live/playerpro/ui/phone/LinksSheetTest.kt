/*
 * Exercises the links sheet and the cast device list as real composables inside a Robolectric
 * ComponentActivity, backed by a local hoster server, a loopback renderer and a BackgroundService
 * whose binder answers bind requests. setUp points the request layer, ads and DLNA discovery at
 * loopback before any activity exists. activity() then sets up the shared cast manager and ads and
 * places the content under the composition locals that the screens read. Tests read results from
 * started intents, the shadow download manager, the player's state and the renderer's recorded
 * fetches. tearDown closes sockets and servers and clears the properties.
 */
package live.playerpro.ui.phone

import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import androidx.test.core.app.ActivityScenario
import java.net.ServerSocket
import live.playerpro.LocalAdsManager
import live.playerpro.LocalCastManager
import live.playerpro.initCastManager
import live.playerpro.PlayerActivity
import live.playerpro.R
import live.playerpro.model.Link
import live.playerpro.player.dlna.CastManager
import live.playerpro.player.dlna.CastStatus
import live.playerpro.player.dlna.DlnaSocket
import live.playerpro.player.dlna.EVENT_PORT_PROPERTY
import live.playerpro.player.dlna.LOCAL_ADDRESS_PROPERTY
import live.playerpro.player.dlna.RendererStandIn
import live.playerpro.player.dlna.services.BackgroundService
import live.playerpro.stubs.HosterServer
import live.playerpro.ui.phone.composables.cast.CastDevicesList
import live.playerpro.ui.phone.screens.links.LinksModal
import live.playerpro.util.net.Requester
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.Panel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The links sheet and the cast device list, with casting (to the stand-in renderer) and ads set up as
 * the app's start does: a link plays, downloads, or goes to the device picked in the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class LinksSheetTest {
    // Effects resume on the main thread, as on the app's own dispatcher: the rule's default resumes them on
    // whichever thread ended their work, so the sheet's link loads ran in parallel and could publish a stale list.
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(kotlinx.coroutines.test.StandardTestDispatcher())

    private val panel = Panel()
    /**
     * The hoster is given the id v7xq2, and every expected media URL below contains it.
     */
    private val hosters = HosterServer(setOf("v7xq2"))
    private val renderer = RendererStandIn()
    /**
     * A getter, so each read goes to the panel's current context.
     */
    private val app get() = panel.context
    /**
     * Shared by activity(), tearDown and theDevicePickedInTheListGetsTheLink; it is set up only
     * when activity() runs.
     */
    private val castManager = CastManager()

    @Before
    fun setUp() {
        Requester.hostsBase = hosters.base
        System.setProperty("zenvovel.ads.baseUrl", "http://127.0.0.1:9/")
        System.setProperty(DlnaSocket.SSDP_ADDRESS_PROPERTY, renderer.ssdpAddress)
        System.setProperty(LOCAL_ADDRESS_PROPERTY, "127.0.0.1")
        // The event port comes from a socket that is opened and closed at once, so the port was
        // free when it was chosen.
        System.setProperty(EVENT_PORT_PROPERTY, "${ServerSocket(0).use { it.localPort }}")
        // Built but not created: only its binder is used, as the answer to binding
        // BackgroundService.
        val service = Robolectric.buildService(BackgroundService::class.java).get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BackgroundService::class.java), service.binder)
    }

    @After
    fun tearDown() {
        Requester.hostsBase = null
        // Guarded by ready, so a manager that was never set up is left alone.
        if (castManager.ready) castManager.dlnaManager.run { serverSocket?.close(); socket?.close() }
        listOf(DlnaSocket.SSDP_ADDRESS_PROPERTY, LOCAL_ADDRESS_PROPERTY, EVENT_PORT_PROPERTY).forEach { System.clearProperty(it) }
        renderer.close()
        hosters.close()
        panel.close()
    }

    /**
     * Polls the semantics tree for up to 30 s until some node shows the text.
     */
    private fun waitForText(text: String) = compose.waitUntil(30_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** An activity showing [content] with a cast manager and ads set up as the app's start does. */
    private fun activity(content: @Composable () -> Unit): ComponentActivity {
        // initCastManager and initAds run before the activity exists, so the content's first
        // composition already finds both through the composition locals.
        initCastManager(castManager, app)
        app.adsManager.initAds(app)
        return Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            setContent { CompositionLocalProvider(LocalCastManager provides castManager, LocalAdsManager provides app.adsManager, content = content) }
        }
    }

    @Test
    fun aLinkPlaysHereOrDownloads() {
        val model = panel.links()
        var closed = 0
        // The last LinksModal argument comes back as the PLAYLIST_ID extra (1); the callback
        // counts how often the sheet closes.
        activity { LinksModal(model, { closed++ }, 101, "Canción del mar", 0, 0, 1) }.let { activity ->
            waitForText("Streamwish")
            compose.onNodeWithText("Streamwish").performClick()
            // Tapping a link starts PlayerActivity from this activity, so the intent is read from
            // the activity's shadow.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(PlayerActivity::class.java.name, started.component?.className)
            val link = started.getParcelableExtra<Link>(PlayerActivity.MEDIA)!!
            assertEquals(listOf("Streamwish", "${hosters.base}/media/v7xq2/master.m3u8", 1), listOf(link.server, link.url, started.getIntExtra(PlayerActivity.PLAYLIST_ID, 0)))

            // Only the Gamovideo link (an MP4) offers a download.
            compose.onNodeWithContentDescription(app.getString(R.string.download)).performClick()
            val downloads = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            assertEquals(1, shadowOf(downloads).requestCount)
            downloads.query(DownloadManager.Query()).use {
                it.moveToFirst()
                assertEquals("${hosters.base}/media/v7xq2/video.mp4", it.getString(it.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))
            }
            // Two closes: one after playing the link and one after starting the download.
            assertEquals(2, closed)

            // The player gets the hoster's master playlist, its rendition and segments: it reaches READY.
            ActivityScenario.launch<PlayerActivity>(started).use {
                // Idling the main looper inside the wait lets ExoPlayer's main-thread callbacks
                // run until it reports READY.
                compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); PlayersManager.player1.exoPlayer?.playbackState == Player.STATE_READY }
            }
            // PlayersManager.player1 outlives the activity, so its player is released and cleared
            // for later tests.
            PlayersManager.player1.run { exoPlayer?.release(); exoPlayer = null }
        }
    }

    @Test
    fun aTitleWithNoLiveLinkSaysSo() {
        val model = panel.links()
        activity { LinksModal(model, {}, 104, "Drama Queen", 0, 0, 1) }
        // For Drama Queen the sheet finds no live link and shows the empty message.
        waitForText(app.getString(R.string.links_empty))
    }

    @Test
    fun theDevicePickedInTheListGetsTheLink() {
        val model = panel.links()
        activity {
            // The device list shows first; its callback, run once a device is picked, swaps in the
            // links sheet.
            val picking = remember { mutableStateOf(true) }
            if (picking.value) CastDevicesList { picking.value = false }
            else LinksModal(model, {}, 201, "Los días felices", 1, 1, 1)
        }.let { activity ->
            waitForText("Living room TV")
            compose.onNodeWithText("Living room TV").performClick()
            waitForText("Streamlare")
            // Picking the renderer in the list has connected the manager by the time the links
            // load.
            assertEquals(CastStatus.CONNECTED, castManager.castState.value)
            compose.onAllNodesWithText("Streamlare")[0].performClick()
            val url = "${hosters.base}/media/v7xq2/720.mp4"
            // The renderer plays it: it fetches the hoster's MP4.
            compose.waitUntil(30_000) { renderer.fetched.any { it.first == url && it.second == 200 } }
            assertEquals(url, castManager._media.value?.url)
            // No activity was started: the link went to the renderer instead of the local player.
            assertNull(shadowOf(activity).nextStartedActivity)
        }
    }
}
