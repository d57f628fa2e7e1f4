/*
 * Walks MainActivity's phone screens under Robolectric against a local panel server built from
 * panel.json: playlist management, live TV, movies, settings, and the movie and series detail
 * pages. Each test starts at the welcome screen, adds a playlist through the form (addPlaylist,
 * openPlaylist) and then drives the UI by visible text and content descriptions, waiting with
 * timeouts before each step. Outcomes are read from the screen, started intents, dialogs and
 * toasts, the app's DataStore and the reports the panel server records. A RemoteConfigRule
 * supplies a vod_servers entry that names the panel's host as a direct server.
 */
package live.playerpro.ui.phone

import live.playerpro.closedHostsAndCastService
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextClearance
import live.playerpro.PlayerActivity
import live.playerpro.model.Channel
import org.junit.Assert.assertEquals
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import live.playerpro.App
import live.playerpro.MainActivity
import live.playerpro.R
import live.playerpro.dataStore
import live.playerpro.viewmodel.PreferencesKeys
import live.playerpro.viewmodel.waitFor
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.playerpro.stubs.PanelServer
import live.playerpro.util.net.Requester
import live.playerpro.viewmodel.renamedPanel
import live.playerpro.viewmodel.RemoteConfigRule
import androidx.compose.ui.test.performScrollTo
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class PhoneScreensTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * Panel server for the data in the panel.json test resource; setUp points Requester at it.
     */
    private val panel = PanelServer(File(javaClass.getResource("/panel.json")!!.toURI()))
    /**
     * A second panel, used as the Office playlist; the playlists test expects it to list Canal Sur
     * where the first panel lists Canal Uno.
     */
    private val office = renamedPanel("Canal Uno", "Canal Sur")

    @Before
    fun setUp() {
        closedHostsAndCastService(app)
        Requester.hostsBase = panel.base
    }

    @After
    fun tearDown() {
        Requester.hostsBase = null
        panel.close()
        office.close()
    }

    /** Remote Config gives the panel's own stream host as a direct server. */
    @get:Rule
    val remoteConfig = RemoteConfigRule("""{"vod_servers": [{"domain": "127.0.0.1", "extractor": "Direct", "name": "Panel server"}]}""")

    private fun text(id: Int) = app.getString(id)

    /**
     * Polls the semantics tree for up to 15 s until some node shows the text.
     */
    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Fills the form's four fields and saves, then waits first for the Save button to vanish (the
     * form has closed) and then for the new name to appear in the list.
     */
    private fun addPlaylist(name: String, base: String = panel.base) {
        // The form has settled before it is typed in (else input can land in a layout pass).
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.playlist_name)).performTextInput(name)
        compose.onNodeWithText(text(R.string.playlist_server)).performTextInput(base)
        compose.onNodeWithText(text(R.string.playlist_username)).performTextInput("ana")
        compose.onNodeWithText(text(R.string.playlist_password)).performTextInput("s3cret")
        compose.onNodeWithText(text(R.string.save)).performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text(R.string.save))).fetchSemanticsNodes().isEmpty() }
        waitForText(name)
    }

    @Test
    fun playlistsAddWithErrorsSetDefaultRemoveAndOpen() {
        ActivityScenario.launch(MainActivity::class.java).use {
            waitForText(text(R.string.welcome_message))
            compose.onNodeWithText(text(R.string.playlist_add_button)).performClick()
            // Saved empty, the three required fields say so.
            waitForText(text(R.string.save))
            // An empty save must mark exactly the three required fields, hence the wait for three
            // messages.
            compose.onNodeWithText(text(R.string.save)).performClick()
            waitForText(text(R.string.field_required))
            compose.waitUntil { compose.onAllNodesWithText(text(R.string.field_required)).fetchSemanticsNodes().size == 3 }
            addPlaylist("Home")
            compose.onNodeWithText(text(R.string.playlist_add_button)).performClick()
            waitForText(text(R.string.save))
            addPlaylist("Office", office.base)
            // The first playlist became the default one; its menu unsets it, the second's sets that one.
            fun defaults(n: Int) = compose.waitUntil { compose.onAllNodesWithContentDescription(text(R.string.playlist_is_default)).fetchSemanticsNodes().size == n }
            // Opens the menu of the playlist at index and picks item from it.
            fun menu(index: Int, item: Int) {
                compose.onAllNodesWithContentDescription(text(R.string.playlist_menu))[index].performClick()
                compose.onNodeWithText(text(item)).performClick()
            }
            // Home, added first, became the default, so there is one marker; unsetting it gives
            // zero, and setting Office brings it back to one.
            defaults(1)
            menu(0, R.string.playlist_default)
            defaults(0)
            menu(1, R.string.playlist_default)
            defaults(1)
            // Opened, a playlist shows its live TV page with the first category's channels.
            compose.onNodeWithText("Home").performClick()
            waitForText("Canal Uno")
            // Back goes through the dispatcher, as a system back press would.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            // Back on the playlists, the add form opened by the welcome screen stays closed.
            waitForText("Office")
            compose.waitForIdle()
            // No Save button means the add form was not reopened.
            compose.onAllNodes(hasText(text(R.string.save))).assertCountEquals(0)
            menu(0, R.string.playlist_remove)
            compose.waitUntil { compose.onAllNodes(hasText("Home")).fetchSemanticsNodes().isEmpty() }
            // After Home is removed, Office keeps the only default marker.
            defaults(1)
            // The next one opened shows its own channels, not the first one's.
            compose.onNodeWithText("Office").performClick()
            // Canal Sur, not Canal Uno, shows that the page reloaded for the second panel.
            waitForText("Canal Sur")
        }
    }

    /** Adds the stand-in panel's playlist and opens it on its live TV page. */
    private fun openPlaylist() {
        // Starts at the welcome screen, adds Home on the first panel and opens it.
        waitForText(text(R.string.welcome_message))
        compose.onNodeWithText(text(R.string.playlist_add_button)).performClick()
        waitForText(text(R.string.save))
        addPlaylist("Home")
        compose.onNodeWithText("Home").performClick()
        waitForText("Canal Uno")
    }

    /**
     * The inverse of waitForText: polls for up to 15 s until no node shows the text.
     */
    private fun gone(text: String) = compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    @Test
    fun liveTvSearchFavouriteLayoutAndPlay() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openPlaylist()
            waitForText("Zeta Noticias")
            // The short list ends with a Zenvovel banner.
            fun banner(view: android.view.View): Boolean = view is com.zenvovel.ads.banner.BannerAd ||
                (view is android.view.ViewGroup && (0 until view.childCount).any { i -> banner(view.getChildAt(i)) })
            // onActivity runs on the main thread, and the result is copied out to answer the wait.
            compose.waitUntil { var shown = false; it.onActivity { a -> shown = banner(a.window.decorView) }; shown }
            compose.onNodeWithContentDescription(text(R.string.search)).performClick()
            compose.onNode(hasSetTextAction()).performTextInput("nada")
            compose.onNode(hasSetTextAction()).performImeAction()
            // nada matches no channel, so Canal Uno leaves the list.
            gone("Canal Uno")
            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.onNode(hasSetTextAction()).performTextInput("zeta")
            compose.onNode(hasSetTextAction()).performImeAction()
            waitForText("Zeta Noticias")
            // Closing the search restores the full list.
            compose.onNodeWithContentDescription(text(R.string.search)).performClick()
            waitForText("Canal Uno")
            compose.onAllNodesWithContentDescription(text(R.string.favorite_add))[0].performClick()
            // Adding the first channel as a favourite changes its icon's description to the remove
            // one.
            compose.waitUntil { compose.onAllNodesWithContentDescription(text(R.string.favorite_remove)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Canal Uno").performClick()
            var started: android.content.Intent? = null
            // The player intent is read from the activity's shadow inside the wait, since it may
            // be started after the click returns.
            compose.waitUntil(15_000) { it.onActivity { a -> started = shadowOf(a).nextStartedActivity }; started != null }
            assertEquals(PlayerActivity::class.java.name, started?.component?.className)
            assertEquals("Canal Uno", started?.getParcelableExtra<Channel>(PlayerActivity.MEDIA)?.name)
            // A reminder's moment: one in the past is refused, one next year can be confirmed.
            compose.onAllNodesWithContentDescription(text(R.string.reminder))[0].performClick()
            // Sets 1 January of the current year plus years in the date dialog and confirms it,
            // idles the main looper so the time dialog appears, and confirms that too. With -1 the
            // moment is in the past and a toast refuses it; with 1 it can be confirmed.
            fun pickDate(years: Int) {
                compose.onNodeWithText(text(R.string.datetime_picker_hint)).performClick()
                val date = ShadowDialog.getLatestDialog() as android.app.DatePickerDialog
                val now = java.util.Calendar.getInstance()
                date.updateDate(now[java.util.Calendar.YEAR] + years, 0, 1)
                date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                shadowOf(android.os.Looper.getMainLooper()).idle()
                (ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            pickDate(-1)
            assertEquals(text(R.string.datetime_picker_error_time), ShadowToast.getTextOfLatestToast())
            pickDate(1)
            compose.onNodeWithText(text(R.string.confirm)).performClick()
            assertEquals(text(R.string.reminder_set), ShadowToast.getTextOfLatestToast())
            // The cast button opens the device list.
            compose.onNodeWithContentDescription(text(R.string.cast_devices)).performClick()
            waitForText(text(R.string.cast_devices))
            // The list (the default layout) turns to the grid.
            compose.onNodeWithContentDescription(text(R.string.show_grid)).performClick()
            compose.waitUntil { compose.onAllNodesWithContentDescription(text(R.string.show_list)).fetchSemanticsNodes().isNotEmpty() }
            // In the landscape player the channel can be reported to the panel.
            RuntimeEnvironment.setQualifiers("+land")
            ActivityScenario.launch<PlayerActivity>(started).use {
                waitForText(text(R.string.button_report))
                compose.onNodeWithText(text(R.string.button_report)).performClick()
                compose.onNodeWithText("There is no sound").performClick()
                compose.onNodeWithText(text(R.string.bug_report_send)).performClick()
                // The panel server records exactly one report, carrying the chosen reason.
                compose.waitUntil(15_000) { panel.reports.toList() == listOf(13 to "There is no sound") }
            }
        }
    }

    @Test
    fun moviesRowsSearchSeeAllAndSettings() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openPlaylist()
            compose.onNodeWithText(text(R.string.movies)).performClick()
            waitForText("Drama")
            waitForText("Drama Queen")
            compose.onNodeWithContentDescription(text(R.string.search)).performClick()
            compose.onNode(hasSetTextAction()).performTextInput("zzz")
            // zzz matches nothing, so the no-content text shows.
            waitForText(text(R.string.no_content))
            compose.onNode(hasSetTextAction()).performTextClearance()
            compose.onNode(hasSetTextAction()).performTextInput("cancion")
            // The query cancion lists both Cancion de cuna and Canción del mar, so the search is
            // expected to ignore the accent.
            waitForText("Cancion de cuna")
            waitForText("Canción del mar")
            compose.onNodeWithContentDescription(text(R.string.search)).performClick()
            // The second row's See all opens that row's full list.
            compose.onAllNodesWithText(text(R.string.see_all))[1].performClick()
            waitForText("Batalla final")
            compose.waitUntil { compose.onAllNodes(hasText("Drama Queen")).fetchSemanticsNodes().isNotEmpty() }
            // Settings, from the drawer: the poster size and the appearance are stored.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            // Back, the hub is still on its movies page.
            waitForText("Action")
            compose.onNodeWithContentDescription(text(R.string.menu)).performClick()
            compose.onNodeWithText(text(R.string.configuration)).performClick()
            // Reads one snapshot of the DataStore, blocking the test thread.
            fun stored(key: Preferences.Key<Int>) = runBlocking { app.dataStore.data.first()[key] }
            // The size selector shows Medium; choosing Big stores 2.
            compose.onNodeWithText("Medium").performClick()
            compose.onNodeWithText("Big").performClick()
            waitFor("the poster size stored") { stored(PreferencesKeys.VOD_ITEM_SIZE) == 2 }
            // The appearance works the same way: starting from System, choosing Dark stores 2.
            compose.onNodeWithText("System").performClick()
            compose.onNodeWithText("Dark").performClick()
            waitFor("the appearance stored") { stored(PreferencesKeys.THEME) == 2 }
        }
    }

    /** Opens the playlist's movies or series page and there the first item of that name. */
    private fun openFromRows(page: Int, name: String) {
        openPlaylist()
        compose.onNodeWithText(text(page)).performClick()
        waitForText(name)
        // Index 0 takes the first match, as a name can appear in more than one row.
        compose.onAllNodesWithText(name)[0].performClick()
    }

    @Test
    fun movieDetailsWithCastWatchLaterAndSimilarTitles() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromRows(R.string.movies, "Canción del mar")
            // TMDB's synopsis and cast.
            waitForText("A song at sea.")
            waitForText("Ada Sol")
            // Watch later changes to its remove label once the title is saved.
            compose.onNodeWithText(text(R.string.watch_later)).performClick()
            waitForText(text(R.string.watch_later_remove))
            // Scrolled into view first, the similar title opens its own details, so the previous
            // synopsis disappears.
            compose.onNodeWithText("Batalla final").performScrollTo().performClick()
            gone("A song at sea.")
            waitForText("Canción del mar")
            // Play opens the links sheet under the movie's name.
            compose.onNodeWithText(text(R.string.play)).performClick()
            // Two nodes named Batalla final: the details page's title and the links sheet's.
            compose.waitUntil(15_000) { compose.onAllNodesWithText("Batalla final").fetchSemanticsNodes().size == 2 }
        }
    }

    @Test
    fun serieDetailsSwitchSeasonsAndPickAnEpisode() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Activates the rule's vod_servers value before the series page opens, so the
            // episode's links include Panel server.
            remoteConfig.activate(compose, "vod_servers")
            openFromRows(R.string.series, "Los días felices")
            // TMDB names the first season; the second keeps the playlist's name.
            waitForText("First season")
            compose.onNodeWithText("S2").performClick()
            waitForText("1. Return")
            // Switching to S2 replaces the first season's list.
            gone("First season")
            // Return's link plays, and its sheet closes.
            compose.onNodeWithText("1. Return").performClick()
            waitForText("Panel server")
            compose.onNodeWithText("Panel server").performClick()
            // The season's back arrow (the first; the other is the top bar's) goes back to the seasons.
            compose.onAllNodesWithContentDescription(text(R.string.back))[0].performClick()
            waitForText("First season")
            compose.onNodeWithText("First season").performClick()
            waitForText("2. Second")
            compose.onNodeWithText("2. Second").performClick()
            waitForText("© Los días felices")
            waitForText("Los días felices 1x2")
            // This episode has no link: none of Return's, played before, is listed.
            waitForText(text(R.string.links_empty))
            // Turned sideways, the page lays the seasons and then the episodes out beside the poster.
            RuntimeEnvironment.setQualifiers("+land")
            // Recreating under the new qualifiers rebuilds the page in landscape.
            it.recreate()
            waitForText("S2")
            compose.onNodeWithText("S2").performClick()
            // In landscape the seasons can still be switched to S2.
            waitForText("1. Return")
        }
    }
}
