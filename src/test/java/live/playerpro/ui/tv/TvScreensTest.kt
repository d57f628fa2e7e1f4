package live.playerpro.ui.tv

import live.playerpro.closedHostsAndCastService
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.pressKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import live.playerpro.App
import live.playerpro.dataStore
import live.playerpro.viewmodel.PreferencesKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertNull
import live.playerpro.PlayerActivity
import live.playerpro.util.player.PlayersManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import live.playerpro.R
import live.playerpro.TvActivity
import live.playerpro.model.Playlist
import live.playerpro.model.enums.PlaylistType
import live.playerpro.viewmodel.Panel
import live.playerpro.viewmodel.waitFor
import live.playerpro.viewmodel.renamedPanel
import live.playerpro.ui.tv.theme.DarkColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import live.playerpro.model.Link
import live.playerpro.util.net.Requester
import org.junit.After
import live.playerpro.viewmodel.RemoteConfigRule
import android.os.Build
import android.os.Looper
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performTextInput
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.playerpro.stubs.LoginServer
import live.playerpro.viewmodel.AuthViewModel
import org.junit.Assert.assertFalse
import android.content.Intent
import live.playerpro.stubs.UpdateServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TV screens, started from TvActivity on a TV with a default playlist on the stand-in panel. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television")
class TvScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private lateinit var panel: Panel

    @Before
    fun setUp() {
        closedHostsAndCastService(app)
        panel = Panel()
        // TMDB and images go to the stand-in panel.
        Requester.hostsBase = panel.server.base
        Thread { panel.db.playlistDao().__insertionAdapterOfPlaylist.insertAndReturnId(
            Playlist(0, panel.server.base, "Panel", "ana", "s3cret", true, PlaylistType.SMARTERSV2)) }.apply { start(); join() }
    }

    @After
    fun tearDown() {
        panel.close()
        Requester.hostsBase = null
    }

    /** Remote Config gives the panel's own stream host as a direct server. */
    @get:Rule
    val remoteConfig = RemoteConfigRule("""{"vod_servers": [{"domain": "127.0.0.1", "extractor": "Direct", "name": "Panel server"}]}""")

    private fun text(id: Int) = app.getString(id)

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    // The first start in a run can be slow on a busy machine.
    private fun waitForFocus(text: String) = compose.waitUntil(20_000) {
        compose.onAllNodes((hasText(text) or hasContentDescription(text)) and isFocused()).fetchSemanticsNodes().isNotEmpty()
    }

    private fun tab(label: Int) {
        waitForText(text(label))
        compose.onNodeWithText(text(label)).performClick()
    }

    private fun press(keys: List<Key>) = keys.forEach { key ->
        compose.onRoot().performKeyInput { pressKey(key) }
        compose.waitForIdle()
    }

    /** From the channels tab, three steps right and OK open the playlists; then [button] is clicked. */
    private fun playlistsButton(button: Int) {
        waitForText(text(R.string.tab_channels))
        compose.onNodeWithText(text(R.string.tab_channels)).requestFocus()
        press(listOf(Key.DirectionRight, Key.DirectionRight, Key.DirectionRight, Key.Enter))
        waitForText(text(button))
        compose.onNodeWithText(text(button)).performClick()
    }

    /** Runs what waits on the main looper (coroutines on Dispatchers.Main). */
    private fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    private fun tv(block: (ActivityScenario<TvActivity>) -> Unit) = ActivityScenario.launch(TvActivity::class.java).use { block(it) }

    @Test
    fun homeTabBarSwitchesScreens() = tv {
        waitForText(text(R.string.tab_channels))
        waitForText(text(R.string.tab_settings))
        // From the channels tab (focused at start), three steps right and OK open the playlists.
        compose.onNodeWithText(text(R.string.tab_channels)).requestFocus()
        press(listOf(Key.DirectionRight, Key.DirectionRight, Key.DirectionRight, Key.Enter))
        waitForText(text(R.string.playlist_add_button))
        waitForText("Panel")
    }

    @Test
    fun channelsShowCategoriesAndPlayFullScreen() = tv {
        waitForText("Sports")
        compose.onNodeWithText("Sports").performClick()
        waitForText("Gol TV")
        compose.onNodeWithText("News").performClick()
        waitForText("Canal Uno")
        compose.onNodeWithText("Canal Uno").performClick()
        compose.waitForIdle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
    }

    @Test
    fun settingsAreStoredAndApplied() = tv {
        waitForText(text(R.string.tab_settings))
        compose.onNodeWithText(text(R.string.tab_settings)).performClick()
        waitForText(text(R.string.settings_show_player_on_tv))
        compose.onAllNodesWithText(text(R.string.settings_option_yes))[0].performClick()
        waitFor("the setting stored") { runBlocking { app.dataStore.data.first()[PreferencesKeys.PLAYER_SHOW_ON_TV] } == true }
        // Shown on TV: OK on a channel plays it in the screen's own player, not full screen.
        compose.onNodeWithText(text(R.string.tab_channels)).performClick()
        waitForText("Canal Uno")
        compose.onNodeWithText("Canal Uno").performClick()
        compose.waitUntil(10_000) { PlayersManager.player1.media?.name == "Canal Uno" }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun moviesRowOpensTheMovieDetails() = tv {
        tab(R.string.tab_movies)
        // The rows take focus: the first poster shows its title, OK opens it.
        waitForText("Action")
        waitForFocus("Canción del mar")
        press(listOf(Key.Enter))
        waitForText("At sea.")
        waitForText(text(R.string.similar_content))
    }

    @Test
    fun showMoreOpensTheCategoryGrid() = tv {
        tab(R.string.tab_movies)
        waitForText("Drama")
        // "Show more" after Action's posters opens its grid: the other rows go.
        compose.onAllNodesWithText(text(R.string.show_more))[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Drama").fetchSemanticsNodes().isEmpty() }
        waitForFocus("Canción del mar")
    }

    @Test
    fun seriesSeasonShowsItsEpisodes() = tv {
        remoteConfig.activate(compose, "vod_servers")
        tab(R.string.tab_series)
        // OK on a series in its row opens its category's grid (the rows go); OK there opens the series.
        waitForText("Crime")
        compose.onAllNodes(hasText("Los días felices") and hasClickAction())[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Crime").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodes(hasText("Los días felices") and hasClickAction())[0].performClick()
        waitForText("First season")
        waitForText("1. Pilot")
        // Back from the seasons goes back to the grid; OK there opens the series again.
        it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("First season").fetchSemanticsNodes().isEmpty() }
        compose.onAllNodes(hasText("Los días felices") and hasClickAction())[0].performClick()
        waitForText("1. Pilot")
        compose.onNodeWithText("S2").performClick()
        waitForText("1. Return")
        compose.onNodeWithText("1. Return").performClick()
        waitForText("Panel server")
        // The first season's second episode, chosen next (behind the picker, which a test reaches), has no
        // link and lists none of Return's.
        compose.onNodeWithText("First season").performClick()
        compose.onNodeWithText("2. Second").performClick()
        waitForText(text(R.string.links_empty))
        // With the panel gone, the pilot's links request fails: its picker shows the error.
        panel.close()
        compose.onNodeWithText("1. Pilot").performClick()
        waitForText(text(R.string.error_message))
    }

    @Test
    fun sourcePickerPlaysTheChosenLink() = tv {
        remoteConfig.activate(compose, "vod_servers")
        tab(R.string.tab_movies)
        // This movie has only its own stream as a link.
        waitForFocus("Canción del mar")
        compose.onAllNodesWithContentDescription("Batalla final")[0].performClick()
        waitForText(text(R.string.play))
        compose.onNodeWithText(text(R.string.play)).performClick()
        waitForText("Panel server")
        compose.onNodeWithText("Panel server").performClick()
        compose.waitForIdle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component?.className)
        val link = started.extras!!.getParcelable<Link>(PlayerActivity.MEDIA)!!
        assertEquals("Batalla final" to "${panel.server.base}/movie/ana/s3cret/103.m3u8", link.name to link.url)
    }

    @Test
    fun mandatoryUpdateIsOfferedDownloadedAndInstalled(): Unit = UpdateServer(9, "2.9", "Faster channel list", true, ByteArray(100_000) { it.toByte() }).use { server ->
        System.setProperty("playerpro.updateUrl", server.feedUrl)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        ActivityScenario.launch(TvActivity::class.java).use { scenario ->
            waitForText(app.getString(R.string.update_available, "2.9"))
            // Mandatory: "Close" instead of "Later"; OK on the focused Update button downloads and installs.
            compose.onNodeWithText(text(R.string.close)).assertExists()
            compose.waitUntil(10_000) { compose.onAllNodes(hasText(text(R.string.update_start)) and isFocused()).fetchSemanticsNodes().isNotEmpty() }
            press(listOf(Key.Enter))
            var install: Intent? = null
            compose.waitUntil(20_000) { idleMain(); install = shadowOf(app).nextStartedActivity; install?.action == Intent.ACTION_INSTALL_PACKAGE }
            assertEquals(100_000, app.contentResolver.openInputStream(install!!.data!!)!!.readBytes().size)
            scenario.onActivity { assertTrue(it.isFinishing) }
            Unit
        }
    }

    @Test
    fun newPlaylistByFormFlagsEmptyFieldsThenSaves() = renamedPanel("Canal Uno", "Canal Sur").use { mine -> tv {
        // The buttons' text reads on their colours: filled or focused (primary), outlined (on the background).
        fun contrast(a: Color, b: Color) = (maxOf(a.luminance(), b.luminance()) + 0.05f) / (minOf(a.luminance(), b.luminance()) + 0.05f)
        with(DarkColorScheme) { listOf(primary to onPrimary, secondaryContainer to onPrimary, background to primary) }
            .forEach { (back, front) -> assertTrue(contrast(back, front) >= 4.5f) }
        // The default playlist's channels have loaded.
        waitForText("Canal Uno")
        playlistsButton(R.string.playlist_add_button)
        waitForText(text(R.string.new_playlist_save))
        compose.onNodeWithText(text(R.string.new_playlist_save)).performClick()
        waitForText(text(R.string.new_playlist_required))
        fun field(label: Int, value: String) = compose.onNode(hasText(text(label)) and hasSetTextAction()).performTextInput(value)
        field(R.string.new_playlist_name, "Mine")
        field(R.string.new_playlist_url, mine.base)
        field(R.string.new_playlist_username, "ana")
        field(R.string.new_playlist_password, "s3cret")
        compose.onNodeWithText(text(R.string.new_playlist_save)).performScrollTo().performClick()
        // Back on the playlists, the saved one is listed; opened, it shows its own channels, not the default's.
        compose.waitUntil(15_000) { idleMain(); compose.onAllNodesWithText(text(R.string.new_playlist_save)).fetchSemanticsNodes().isEmpty() }
        waitForText("Mine")
        compose.onNodeWithText(text(R.string.playlist_add_button)).assertExists()
        compose.onNodeWithText("Mine").performClick()
        waitForText("Canal Sur")
    } }

    @Test
    fun pairingShowsACodeAndTheListThePhoneWritesBecomesAPlaylist() = tv {
        playlistsButton(R.string.pair_tv_button)
        waitForText(text(R.string.pair_tv_title))
        // The TV has published its device under codes/{code}; the phone finds it, then writes its name and a list.
        val codes = Firebase.database.reference.child("codes")
        val code = (codes.get().result.getValue(Map::class.java)!!.entries.single { (it.value as Map<*, *>)["device"] == Build.MODEL }.key as String)
        // Five characters of the pairing alphabet (no O or 0), as the phone looks a code up, one to a box.
        assertTrue(code.matches(Regex("[A-NP-Z1-9]{5}")))
        code.forEach { compose.onAllNodesWithText(it.toString()).assertCountEquals(code.count { c -> c == it }) }
        codes.child(code).child("sender").setValue("Ana's phone")
        waitForText(app.getString(R.string.pair_tv_sender, "Ana's phone"))
        codes.child(code).child("lists").setValue(Playlist(0, panel.server.base, "Paired", "ana", "s3cret", false, PlaylistType.SMARTERSV2))
        waitForText("Paired")
        compose.onNodeWithText(text(R.string.pair_tv_button)).assertExists()
        assertFalse(codes.child(code).get().result.exists())
    }

    @Test
    fun premiumCodeTypedOnTheKeyboardIsRefusedAndPremiumStaysOff(): Unit = LoginServer().use { server ->
        val config = File.createTempFile("remoteconfig", ".json").apply { writeText("""{"login_url":"${server.url}"}""") }
        System.setProperty("playerpro.remoteconfig", config.path)
        val remoteConfig = app.authManager.remoteConfigDataSource
        CoroutineScope(Dispatchers.IO).launch { remoteConfig.fetchAndActivate() }
        compose.waitUntil(10_000) { remoteConfig.getString("login_url") == server.url }
        tv {
            waitForText(text(R.string.tab_premium))
            compose.onNodeWithText(text(R.string.tab_premium)).performClick()
            waitForText(text(R.string.premium_code_hint))
            "abc12".forEach { compose.onNodeWithText(it.toString()).performClick() }
            // Enter with five characters sends nothing; a sixth, then Enter, logs in.
            compose.onNodeWithContentDescription("Enter").performClick()
            compose.onNodeWithText("3").performClick()
            waitForText("abc123")
            compose.onNodeWithContentDescription("Enter").performClick()
            compose.waitUntil(10_000) { server.requests.isNotEmpty() }
            assertEquals(setOf("abc123"), server.requests.map { it["code"] }.toSet())
            compose.waitForIdle()
            compose.onNodeWithText(text(R.string.premium_inactive)).assertExists()
            assertNull(app.authManager.plan.value)
            assertTrue(AuthViewModel.showAds)
        }
    }

    @Test
    fun searchTypedOnTheKeyboardFindsChannelsMoviesAndSeriesAndPlaysAChannel() = tv {
        // The channels and the movies have loaded (their tabs show them).
        waitForText("Sports")
        tab(R.string.tab_movies)
        waitForText("Action")
        tab(R.string.tab_series)
        waitForText("Crime")
        compose.onNodeWithText(text(R.string.tab_search)).performClick()
        waitForText(text(R.string.search_hint))
        fun type(text: String) = text.forEach { compose.onNodeWithText(it.toString()).performClick() }
        type("gol")
        waitForText("Gol TV")
        repeat(3) { compose.onNodeWithContentDescription("Delete").performClick() }
        type("feli")
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Los días felices")).fetchSemanticsNodes().isNotEmpty() }
        repeat(4) { compose.onNodeWithContentDescription("Delete").performClick() }
        type("can")
        waitForText("Canal Uno")
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Canción del mar")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Gol TV").assertDoesNotExist()
        compose.onNodeWithText("Canal Uno").performClick()
        compose.waitUntil(10_000) { idleMain(); shadowOf(app).nextStartedActivity?.component?.className == PlayerActivity::class.java.name }
    }
}
