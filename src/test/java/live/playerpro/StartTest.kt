/*
 * Runs the app's activities under Robolectric and checks what their screens show, using the
 * Compose rule only to read and click the semantics tree of activities the tests start themselves.
 * Before every test, setUp points the update feed, ads and DLNA search at a closed loopback port
 * and gives the cast service binding a real binder, so a launch does not reach a real host.
 * Expected texts come from the app's string resources, and waitForText polls for them for up to
 * ten seconds. Some tests change process-wide state, such as the channel cache and the shared
 * players, and undo or check it themselves.
 */
package live.playerpro

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.startup.InitializationProvider
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import live.playerpro.model.Channel
import live.playerpro.ui.commons.Screens
import live.playerpro.util.player.PlayersManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        // Must run before any activity is launched, because the activities read these system
        // properties and bind the cast service while they start.
        closedHostsAndCastService(app)
    }

    /**
     * Formats the resource with its arguments, so the expected texts follow the app's own strings
     * instead of copies that could drift.
     */
    private fun text(id: Int, vararg args: Any) = app.getString(id, *args)

    /**
     * onAllNodes with fetchSemanticsNodes returns an empty list on no match instead of throwing,
     * so the condition can be polled until the text appears or 10,000 ms pass.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun mainActivityShowsWelcomeThenTheEmptyPlaylists() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(text(R.string.welcome_message))
            // The playlists entry is clicked only once the welcome text has shown, so the screen
            // has composed; the test expects the empty-playlists text when no playlist is stored.
            compose.onNodeWithText(text(R.string.playlists)).performClick()
            waitForText(text(R.string.playlists_empty))
        }
    }

    @Test
    fun tvActivityShowsItsPlaylists() {
        ActivityScenario.launch(TvActivity::class.java).use {
            // The TV host opens on its playlists without a click, so the empty text must show on
            // its own.
            waitForText(text(R.string.playlists_empty))
        }
    }

    @Test
    fun screenExtraOrNewIntentOpensSettings() {
        val settings = text(R.string.settings_channels_layout)
        // The screen extra carries the route built by Screens.Settings.withArgs(), and the
        // channels-layout label is the marker that Settings is on screen.
        val intent = Intent(app, MainActivity::class.java).putExtra("screen", Screens.Settings.withArgs())
        ActivityScenario.launch<MainActivity>(intent).use { waitForText(settings) }
        // Started plainly, the app stays on its first screen until a new intent comes.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitForText(text(R.string.welcome_message))
        // Checked only after the welcome text has appeared, so the absence is tested on a composed
        // screen and not on an empty tree.
        compose.onNodeWithText(settings).assertDoesNotExist()
        // The new intent goes to the running activity, and the test expects it to end on Settings
        // even though this intent has no screen extra.
        controller.newIntent(Intent(app, MainActivity::class.java))
        waitForText(settings)
    }

    @Test
    fun pushMessageDialogShowsOnlyWithAMessage() {
        // Each push intent has type "4", a title, a button label and a link; only msg changes
        // between the two launches.
        fun push(msg: String) = Intent(app, MainActivity::class.java)
            .putExtra("type", "4").putExtra("title", "Notice").putExtra("msg", msg)
            .putExtra("btn", "Open").putExtra("url", "http://127.0.0.1/")
        ActivityScenario.launch<MainActivity>(push("Server maintenance tonight")).use {
            waitForText("Server maintenance tonight")
            compose.onNodeWithText("Notice").assertExists()
            compose.onNodeWithText("Open").performClick()
            // After the button is clicked, the dialog must be gone, so its message text must no
            // longer exist.
            compose.onNodeWithText("Server maintenance tonight").assertDoesNotExist()
        }
        ActivityScenario.launch<MainActivity>(push("")).use {
            // With an empty msg, no dialog may show; this is checked once the welcome screen has
            // appeared.
            waitForText(text(R.string.welcome_message))
            compose.onNodeWithText("Notice").assertDoesNotExist()
        }
    }

    @Test
    fun playerActivityStartsFromNewInstance() {
        // The channel URL points at the closed loopback port, so nothing is loaded; only the
        // requested orientation is checked.
        val channel = Channel(id = 7, name = "News", url = "http://127.0.0.1:9/live/7.m3u8")
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayerActivity.newInstance(caller, channel, playlistId = 1, landscape = true)
        // newInstance starts the player from the caller, and the shadow keeps the intent it
        // started, which is then launched through ActivityScenario so that the test controls its
        // lifecycle.
        val intent = shadowOf(caller).nextStartedActivity
        ActivityScenario.launch<PlayerActivity>(intent).use { scenario ->
            compose.waitForIdle()
            scenario.onActivity {
                // A channel asked for in landscape turns a phone in portrait.
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, it.requestedOrientation)
            }
        }
        // The players are process-wide: later tests build their own
        listOf(PlayersManager.player1, PlayersManager.player2).forEach { it.exoPlayer?.release(); it.exoPlayer = null; it.media = null }
    }

    @Test
    fun returningToTheForegroundDropsTheChannelCache() {
        // What the manifest's startup provider does on a device (the host installs no providers).
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // The cache is seeded only to see it cleared: once another activity is set up and the main
        // looper has run its queued work, channelList must be null.
        channelList = listOf(Channel(id = 1))
        Robolectric.buildActivity(Activity::class.java).setup()
        ShadowLooper.idleMainLooper()
        assertEquals(null, channelList)
    }

    @Test
    fun foreignActivityOnTvIsFinishedAfter30Seconds() {
        // Marking the package manager with the leanback feature makes the host count as a TV.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // After 29 seconds of host clock the plain activity must still be alive, and one more
        // second, reaching 30, must finish it, which pins the timeout to exactly 30 s.
        ShadowLooper.idleMainLooper(29, TimeUnit.SECONDS)
        assertFalse(activity.isFinishing)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(activity.isFinishing)
    }
}
