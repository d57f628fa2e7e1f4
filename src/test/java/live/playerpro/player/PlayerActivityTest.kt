/*
 * Drives PlayerActivity end to end: launch starts it as another activity would, and each test then
 * polls the players, the sample server's request log and the Compose tree. The players live in the
 * process-wide PlayersManager.player1 and player2, and the channel lists, user code and some
 * preferences are process-wide too. For that reason releasePlayers runs before and after every
 * test, and also in the middle of a test whenever a second launch must build its player afresh.
 * One SampleMediaServer serves the whole class, and tests check the paths and headers it has
 * recorded. waitFor runs the main looper before every check, because the player's events are
 * posted there.
 */
package live.playerpro.player

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import java.time.Duration
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.playerpro.R
import live.playerpro.channelList
import live.playerpro.channelsCategoryList
import live.playerpro.dataStore
import live.playerpro.model.ChannelCategory
import live.playerpro.model.Link
import live.playerpro.model.UserPlan
import live.playerpro.viewmodel.PreferencesKeys
import org.robolectric.RuntimeEnvironment
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import live.playerpro.App
import live.playerpro.PlayerActivity
import live.playerpro.model.Channel
import live.playerpro.model.MediaPlayable
import live.playerpro.util.Native
import live.playerpro.util.player.PlayerObject
import live.playerpro.util.player.PlayersManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The player started as the app starts it, by PlayerActivity.newInstance, on the sample streams of
 * [SampleMediaServer]. Robolectric has no media decoders: the players select no renderer, so they
 * reach READY and advance on their own clock while the streams are really loaded and parsed.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * The !! throws until a player has been built, so this is used only after a waitFor has seen
     * exoPlayer set.
     */
    private val exo get() = PlayersManager.player1.exoPlayer!!

    private fun launch(media: MediaPlayable, playlistId: Int = 1): ActivityScenario<PlayerActivity> {
        // A fixed ANDROID_ID, so the x-did request header can be asserted as "device-1".
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The app starts the player from its screens, an activity
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayerActivity.newInstance(caller, media, playlistId)
        // nextStartedActivity is the intent that newInstance passed to startActivity; launching it
        // through ActivityScenario gives the test the player's lifecycle.
        return ActivityScenario.launch(shadowOf(caller).nextStartedActivity)
    }

    /**
     * Each poll first runs the main looper's pending work, so player callbacks and posted UI
     * updates happen between checks; the wait fails after 20,000 ms.
     */
    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        condition()
    }
    private fun waitForText(text: String) = waitFor { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Running both before and after each test means a failed test does not leave a player, user
     * code or channel list behind for the next one.
     */
    @Before
    @After
    fun releasePlayers() {
        // PlayersManager is process-wide: each test builds its players again
        listOf(PlayersManager.player1, PlayersManager.player2).forEach { it.exoPlayer?.release(); it.exoPlayer = null; it.media = null }
        // The user code and both channel lists are globals the player reads, and they are cleared
        // so that each test sees only what it seeds.
        PlayerObject.userCode = null
        channelList = null
        channelsCategoryList = null
    }

    @Test
    fun playsAChannelOverHlsWithTheAppHeaders() {
        // Native.hash and userCode are set so that their values can be found in the request
        // headers below.
        Native.hash = "hash-1"
        PlayerObject.userCode = "CODE1"
        val channel = Channel(id = 7, name = "News", url = "${server.base}/live/index.m3u8", headers = mapOf("User-Agent" to "Agent/1"))
        launch(channel).use {
            waitFor { PlayersManager.player1.exoPlayer?.playbackState == Player.STATE_READY }
            assertEquals(MimeTypes.APPLICATION_M3U8, exo.currentMediaItem!!.localConfiguration!!.mimeType)
            val headers = server.headersOf("/live/index.m3u8")
            // Expected values pair up in order with the header names: the channel's own
            // User-Agent, Native.hash, the ANDROID_ID set in launch, the user code, and a fixed
            // version string.
            assertEquals(listOf("Agent/1", "hash-1", "device-1", "CODE1", "8/4.0.7"),
                listOf("user-agent", "x-hash", "x-did", "x-code", "x-version").map { headers[it] })
            waitForText("News")
        }
    }

    @Test
    fun playsAMovieProgressivelyAndADashChannelWithClearKey() {
        launch(Link(id = 3, name = "Film", url = "${server.base}/movie.mp3")).use {
            waitFor { PlayersManager.player1.exoPlayer?.playbackState == Player.STATE_READY }
            // For the progressive file the media item carries no mime type, and a link without
            // headers is sent with the default user agent.
            assertEquals(null, exo.currentMediaItem!!.localConfiguration!!.mimeType)
            assertEquals("PLPro/8", server.headersOf("/movie.mp3")["user-agent"])
        }
        val dash = Channel(id = 9, name = "Dash", url = "${server.base}/dash/manifest.mpd", licenseData = "{\"keys\":[]}")
        launch(dash).use {
            // Only the manifest request and its version header are checked for the DASH channel;
            // the test does not wait for READY.
            waitFor { server.requests.any { it.first == "/dash/manifest.mpd" } }
            assertEquals("8/4.0.7", server.headersOf("/dash/manifest.mpd")["x-version"])
        }
    }

    @Test
    fun controlsPlayPauseAspectOrientationBarsAndPip() {
        val movie = Link(id = 4, name = "Film", url = "${server.base}/movie.mp3")
        launch(movie).use { scenario ->
            // A movie on a phone held upright is turned to landscape, with the bars hidden
            scenario.onActivity {
                // The first launch runs with the host in portrait, and the player must ask for
                // landscape and let the bars appear only on a swipe.
                assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, it.requestedOrientation)
                assertEquals(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE, it.window.insetsController!!.systemBarsBehavior)
            }
        }
        // The qualifier stays set for the rest of this test, so the second launch starts in
        // landscape.
        RuntimeEnvironment.setQualifiers("+land")
        launch(movie).use { scenario ->
            waitFor { PlayersManager.player1.exoPlayer?.isPlaying == true }
            compose.onNodeWithContentDescription(app.getString(R.string.button_pause)).performClick()
            // playWhenReady turning false confirms that the pause button reached the player.
            waitFor { !exo.playWhenReady }
            compose.onNodeWithText(app.getString(R.string.button_aspect)).performClick()
            compose.onNodeWithText(app.getString(R.string.aspect_zoom)).performClick()
            compose.waitForIdle()
            scenario.onActivity {
                // playerViews walks the tree depth first, so index 0 is the first PlayerView
                // found, whose resize mode must follow the zoom choice.
                assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, playerViews(it.window.decorView)[0].resizeMode)
                // Picture in picture keeps playing
                it.onPictureInPictureModeChanged(true, it.resources.configuration)
            }
            // Although the player was paused before, entering picture in picture must set
            // playWhenReady back to true.
            assertEquals(true, exo.playWhenReady)
        }
    }

    @Test
    fun switchesChannelAndCategoryInTheListAndShowsTheLandscapeNoticeOnce() {
        seedChannels()
        // Alpha is launched from category 1, the category Beta shares, so Beta shows in the list
        // next to it.
        launch(channels[0]).use { scenario ->
            // A channel without the landscape flag stays upright
            scenario.onActivity { assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, it.requestedOrientation) }
            waitForText("Beta")
            compose.onNodeWithText("Beta").performClick()
            // Clicking Beta must switch the main player's media to Beta's URL.
            waitFor { PlayersManager.player1.media?.url == channels[1].url }
            compose.onNodeWithText("Sports").performClick()
            waitForText("Gamma")
            // Choosing Sports lists only Gamma, so no node shows Alpha any longer.
            assertEquals(0, compose.onAllNodes(hasText("Alpha")).fetchSemanticsNodes().size)
        }
        RuntimeEnvironment.setQualifiers("+land")
        // The preferences live as long as the process: start from a notice never shown.
        runBlocking { app.dataStore.edit { it.remove(PreferencesKeys.PLAYER_LAND_NOTICE_COUNT); it.remove(PreferencesKeys.PLAYER_LAND_NOTICE_HIDE) } }
        launch(channels[0]).use {
            waitForText(app.getString(R.string.show_player_landscape))
            // With the preference cleared, one landscape launch must store a notice count of
            // exactly 1.
            waitFor { noticeCount() == 1 }
            compose.onNodeWithText(app.getString(R.string.button_channel_list)).performClick()
            compose.onNodeWithText("Beta").performClick()
            waitFor { PlayersManager.player1.media?.url == channels[1].url }
        }
    }

    @Test
    fun splitViewPlaysASecondChannelSizedByItsPreferenceAndSwitches() {
        seedChannels()
        // A user plan is set before the split test and reset to null once it ends.
        app.authManager._plan.value = UserPlan(id = 1)
        // With a secondary size of 2, the test expects the second view to be half as wide as the
        // main one within 0.02; for example, a 1000 px main view allows a second view of 480 to
        // 520 px.
        runBlocking { app.dataStore.edit { it[PreferencesKeys.PLAYER_SECONDARY_SIZE] = 2 } }
        launch(channels[0]).use { scenario ->
            waitForText("Beta")
            compose.onNodeWithText(app.getString(R.string.button_split_screen)).performClick()
            // The split action puts the next channel in the list, Beta, into player2 while Alpha
            // stays in player1.
            waitFor { PlayersManager.player2.media?.url == channels[1].url }
            compose.waitForIdle()
            scenario.onActivity {
                val (main, second) = playerViews(it.window.decorView)
                assertEquals(0.5f, second.width.toFloat() / main.width, 0.02f)
            }
            compose.onNodeWithText(app.getString(R.string.button_switch)).performClick()
            // The switch action swaps the two players, so player1 now has Beta and player2 has
            // Alpha.
            waitFor { PlayersManager.player1.media?.url == channels[1].url && PlayersManager.player2.media?.url == channels[0].url }
        }
        app.authManager._plan.value = null
    }

    @Test
    fun continuesAMovieWhereItWasLeft() {
        val movie = Link(id = 5, name = "Film", url = "${server.base}/movie.mp3")
        launch(movie, playlistId = 2).use { scenario ->
            waitFor { PlayersManager.player1.exoPlayer?.playbackState == Player.STATE_READY }
            // The seek runs inside onActivity so the player is called on the main thread.
            scenario.onActivity { exo.seekTo(20_000) }
            waitFor { exo.currentPosition >= 20_000 }
        }
        // Releasing drops the first player, so the second launch can only resume from a position
        // the app saved for this movie and playlist.
        releasePlayers()
        launch(movie, playlistId = 2).use {
            // Resuming at 19,000 ms or later is accepted, which allows one second below the 20,000
            // ms seek.
            waitFor { PlayersManager.player1.exoPlayer?.let { it.playbackState == Player.STATE_READY && it.currentPosition >= 19_000 } == true }
        }
    }

    @Test
    fun tvPlayerSeeksPausesAndSelectsAudio() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        launch(Link(id = 6, name = "Film", url = "${server.base}/movie.mp3")).use { scenario ->
            scenario.onActivity { assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, it.requestedOrientation) }
            waitFor { PlayersManager.player1.exoPlayer?.isPlaying == true }
            compose.onNodeWithText("+30 s").performClick()
            // The "+30 s" button must move the position to at least 30,000 ms.
            waitFor { exo.currentPosition >= 30_000 }
            compose.onNodeWithText(app.getString(R.string.button_pause)).performClick()
            waitFor { !exo.playWhenReady }
            compose.onNodeWithText(app.getString(R.string.button_audio)).performClick()
            // A substring match, because the audio track's label contains the undefined-language
            // text along with more text.
            compose.onNodeWithText(app.getString(R.string.audio_undefined), substring = true).performClick()
            // A track selection override appearing shows that choosing the audio track reached the
            // player.
            waitFor { exo.trackSelectionParameters.overrides.isNotEmpty() }
        }
    }

    @Test
    fun aChannelWhoseStreamIsGoneShowsTheErrorOnPhoneAndTv() {
        val gone = Channel(id = 8, name = "Gone", url = "${server.base}/live/gone.m3u8")
        launch(gone).use { scenario ->
            waitForError()
            // Once the error shows, the player has fallen back to STATE_IDLE.
            assertEquals(Player.STATE_IDLE, exo.playbackState)
            compose.onNodeWithText(app.getString(R.string.ok)).performClick()
            waitFor { compose.onAllNodes(hasText(app.getString(R.string.content_not_available))).fetchSemanticsNodes().isEmpty() }
            // Back on the player, the stream is asked for again
            val asked = server.requests.count { it.first == "/live/gone.m3u8" }
            // Moving to STARTED pauses the activity, and moving back to RESUMED must make the
            // player ask for the stream again, so the request count grows past the count recorded
            // before.
            scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
            waitFor { server.requests.count { it.first == "/live/gone.m3u8" } > asked }
        }
        releasePlayers()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        // The same missing stream must show the error on a TV host as well.
        launch(gone).use { waitForError() }
    }

    // The player asks again after growing delays (on the host's clock, moved on while waiting), four times over
    private fun waitForError() = compose.waitUntil(20_000) {
        // Each poll moves the looper clock on by 200 ms, so the retry delays pass without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        compose.onAllNodes(hasText(app.getString(R.string.content_not_available))).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun tvChannelListSwitchesChannelAndStartsSplitView() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        seedChannels()
        // The plan is set for the split action and reset to null at the end.
        app.authManager._plan.value = UserPlan(id = 1)
        launch(channels[0]).use {
            compose.onNodeWithText(app.getString(R.string.button_channel_list)).performClick()
            waitForText("Beta")
            compose.onNodeWithText("Beta").performClick()
            // The list closes and the chosen channel plays
            waitFor { PlayersManager.player1.media?.url == channels[1].url && compose.onAllNodes(hasText("Alpha")).fetchSemanticsNodes().isEmpty() }
            // OK on the player shows the controls again; the split action puts the chosen channel in the second player
            compose.onAllNodes(hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            compose.onNodeWithText(app.getString(R.string.button_split_screen)).performClick()
            waitForText("Alpha")
            compose.onNodeWithText("Alpha").performClick()
            // Alpha, chosen from the split list, goes into player2, and player1 keeps Beta.
            waitFor { PlayersManager.player2.media?.url == channels[0].url && PlayersManager.player1.media?.url == channels[1].url }
        }
        app.authManager._plan.value = null
    }

    @Test
    fun tvChannelListFocusesARowAndClosesOnTheFirstBackThenOkAndBackAnswerThePlayer() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        seedChannels()
        launch(channels[2]).use {
            // Sends a key down and then a key up to the activity, as a remote control does.
            fun press(key: Int) = it.onActivity { activity ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { action -> activity.dispatchKeyEvent(KeyEvent(action, key)) }
            }
            // isFinishing is read inside onActivity, on the activity's thread, and handed back
            // through a local variable.
            fun finishing(): Boolean { var finishing = false; it.onActivity { activity -> finishing = activity.isFinishing }; return finishing }
            val channelList = app.getString(R.string.button_channel_list)
            compose.onNodeWithText(channelList).performClick()
            // Gamma is not in the chosen (first) category, whose row takes the focus
            waitFor { compose.onAllNodes(hasText("News") and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            press(KeyEvent.KEYCODE_BACK)
            // The first Back only closes the list, which is seen when the Sports category
            // disappears, and the activity must keep running.
            waitFor { compose.onAllNodes(hasText("Sports")).fetchSemanticsNodes().isEmpty() }
            assertEquals(false, finishing())
            // Right after the list, OK shows the controls; with them shown, one Back closes the player
            press(KeyEvent.KEYCODE_DPAD_CENTER)
            waitForText(channelList)
            // The controls have to be shown and hold focus before Back is pressed, or that Back
            // would not close the player.
            waitFor { compose.onAllNodes(isFocused()).fetchSemanticsNodes().isNotEmpty() }
            press(KeyEvent.KEYCODE_BACK)
            // With the controls showing, this one Back must finish the activity.
            assertEquals(true, finishing())
        }
    }

    /**
     * Alpha and Beta are in category 1 and Gamma is in category 2; the distinct query suffixes
     * tell the channels apart by URL, and the media URL checks depend on that.
     */
    private val channels = listOf(
        Channel(id = 1, name = "Alpha", url = "${server.base}/live/index.m3u8?a", category = 1, categoryList = listOf(1)),
        Channel(id = 2, name = "Beta", url = "${server.base}/live/index.m3u8?b", category = 1, categoryList = listOf(1)),
        Channel(id = 3, name = "Gamma", url = "${server.base}/live/index.m3u8?c", category = 2, categoryList = listOf(2)),
    )

    private fun seedChannels() {
        // Seeds the globals that the player's channel list reads, and releasePlayers clears them
        // again.
        channelList = channels
        channelsCategoryList = listOf(ChannelCategory(1, "News"), ChannelCategory(2, "Sports"))
    }

    /**
     * Reads the stored notice count, which is null if the count has never been written.
     */
    private fun noticeCount() = runBlocking { app.dataStore.data.first()[PreferencesKeys.PLAYER_LAND_NOTICE_COUNT] }

    /**
     * Collects the PlayerViews depth first in child order, so the main player comes before the
     * second one when both are present.
     */
    private fun playerViews(view: View): List<PlayerView> = when (view) {
        is PlayerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { playerViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        /**
         * Shared by all the tests in the class and assigned in start before any test runs.
         */
        private lateinit var server: SampleMediaServer

        @JvmStatic @BeforeClass
        fun start() {
            // Loaded by the app's start (TvActivity) before any stream is played
            System.loadLibrary("plpro")
            server = SampleMediaServer()
        }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }
}
