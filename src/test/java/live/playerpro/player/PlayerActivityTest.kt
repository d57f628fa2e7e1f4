package live.playerpro.player

import android.app.Activity
import android.provider.Settings
import androidx.compose.ui.test.hasText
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
    private val exo get() = PlayersManager.player1.exoPlayer!!

    private fun launch(media: MediaPlayable, playlistId: Int = 1): ActivityScenario<PlayerActivity> {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
        // The app starts the player from its screens, an activity
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PlayerActivity.newInstance(caller, media, playlistId)
        return ActivityScenario.launch(shadowOf(caller).nextStartedActivity)
    }

    private fun waitFor(condition: () -> Boolean) = compose.waitUntil(20_000, condition)
    private fun waitForText(text: String) = waitFor { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @After
    fun releasePlayers() {
        // PlayersManager is process-wide: each test builds its players again
        listOf(PlayersManager.player1, PlayersManager.player2).forEach { it.exoPlayer?.release(); it.exoPlayer = null; it.media = null }
        PlayerObject.userCode = null
    }

    @Test
    fun playsAChannelOverHlsWithTheAppHeaders() {
        Native.hash = "hash-1"
        PlayerObject.userCode = "CODE1"
        val channel = Channel(id = 7, name = "News", url = "${server.base}/live/index.m3u8", headers = mapOf("User-Agent" to "Agent/1"))
        launch(channel).use {
            waitFor { PlayersManager.player1.exoPlayer?.playbackState == Player.STATE_READY }
            assertEquals(MimeTypes.APPLICATION_M3U8, exo.currentMediaItem!!.localConfiguration!!.mimeType)
            val headers = server.headersOf("/live/index.m3u8")
            assertEquals(listOf("Agent/1", "hash-1", "device-1", "CODE1", "8/4.0.7"),
                listOf("user-agent", "x-hash", "x-did", "x-code", "x-version").map { headers[it] })
            waitForText("News")
        }
    }

    companion object {
        private lateinit var server: SampleMediaServer

        @JvmStatic @BeforeClass
        fun start() { server = SampleMediaServer() }

        @JvmStatic @AfterClass
        fun stop() = server.stop()
    }
}
