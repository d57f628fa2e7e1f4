/*
 * Runs MainActivity under Robolectric through two flows opened from the hub's drawer: sending a
 * playlist to a TV found by its pairing code, and the premium screen with its plans, support link
 * and code login. setUp writes a Remote Config JSON to a temporary file, sets a system property to
 * its path, fetches it and waits until the login URL is active, then creates a default playlist.
 * tearDown undoes these steps. Pairing results are read back from the Firebase database, and login
 * attempts from the requests recorded by the local login server.
 */
package live.playerpro.ui.phone

import live.playerpro.closedHostsAndCastService
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.database.FirebaseDatabase
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.playerpro.App
import live.playerpro.MainActivity
import live.playerpro.R
import live.playerpro.model.Playlist
import live.playerpro.stubs.LoginServer
import live.playerpro.viewmodel.AuthViewModel
import live.playerpro.viewmodel.Panel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Pairing a TV and the premium screen, both opened from the playlist hub's drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h900dp")
class PairAndPremiumTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val login = LoginServer()
    /**
     * Temporary Remote Config JSON, written in setUp and deleted in tearDown.
     */
    private val config = File.createTempFile("remoteconfig", ".json")
    private lateinit var panel: Panel

    @Before
    fun setUp() {
        closedHostsAndCastService(app)
        // premium_available, the Month plan and the social links feed the premium screen;
        // login_url sends logins to the local login server.
        config.writeText("""{"login_url": "${login.url}", "premium_available": true, "premium_plans": [{"id": 1, "name": "Month", "price": 2.5}],
            "social_telegram": "https://t.me/plpro", "social_facebook": "https://facebook.com/plpro", "social_whatsapp": "https://wa.me/100"}""")
        // The property names the file to read, and it is set before the fetch below.
        System.setProperty("playerpro.remoteconfig", config.path)
        // The app has fetched its Remote Config (a fetch starts when the app starts)
        val remoteConfig = app.authManager.remoteConfigDataSource
        // Launched on IO and not awaited; the next line polls for up to 10 s until login_url reads
        // the server's URL, which shows that the config is active.
        CoroutineScope(Dispatchers.IO).launch { remoteConfig.fetchAndActivate() }
        compose.waitUntil(10_000) { remoteConfig.getString("login_url") == login.url }
        panel = Panel()
        // A default playlist, whose channel Canal Uno is what openFromDrawer waits for before it
        // opens the drawer.
        panel.playlist(default = true)
    }

    @After
    fun tearDown() {
        panel.close()
        login.close()
        System.clearProperty("playerpro.remoteconfig")
        config.delete()
    }

    private fun text(id: Int) = app.getString(id)

    private fun waitForText(text: String) = compose.waitUntil(15_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openFromDrawer(entry: String) {
        waitForText("Canal Uno")
        compose.onNodeWithContentDescription(text(R.string.menu)).performClick()
        compose.onNodeWithText(entry).performClick()
    }

    /**
     * Matches an editable field by its label text.
     */
    private fun field(label: Int) = compose.onNode(hasSetTextAction() and hasText(text(label)))

    @Test
    fun playlistIsSentToTheTvFoundByItsCode() {
        // Seeds codes/TV5CD with a device name, so that entering TV5CD finds Living room TV.
        val code = FirebaseDatabase.getInstance().reference.child("codes").child("TV5CD")
        code.child("device").setValue("Living room TV")
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromDrawer(text(R.string.pair_tv))
            waitForText(text(R.string.pair_screen_title))
            // Four characters look nothing up; the fifth finds the TV (the code is taken in capitals).
            compose.onNode(hasSetTextAction()).performTextInput("tv5c")
            // After four characters no lookup has started.
            compose.onNodeWithText(text(R.string.looking_for_device)).assertDoesNotExist()
            compose.onNode(hasSetTextAction()).performTextInput("d")
            waitForText("Living room TV")
            compose.onNodeWithText(text(R.string.confirm)).performClick()
            waitForText(text(R.string.select_the_type_of_list))
            // The wait makes sure confirming has written sender under the code before the list
            // type is chosen.
            compose.waitUntil { code.child("sender").get().result.exists() }
            compose.onNodeWithText("Smarters").performClick()
            // Sent with empty fields, nothing goes to the TV.
            compose.onNodeWithText(text(R.string.send)).performClick()
            field(R.string.playlist_name).performTextInput("Living room")
            field(R.string.playlist_server).performTextInput("http://panel.example:8080")
            field(R.string.playlist_username).performTextInput("ana")
            compose.onNodeWithText(text(R.string.send)).performClick()
            // With the password still empty, the second send also leaves lists unset.
            assertFalse(code.child("lists").get().result.exists())
            field(R.string.playlist_password).performTextInput("s3cret")
            compose.onNodeWithText(text(R.string.send)).performClick()
            waitForText(text(R.string.pair_success))
            // The sent playlist is read back from codes/TV5CD/lists and compared field by field.
            val sent = code.child("lists").get().result.getValue(Playlist::class.java)!!
            assertEquals(listOf("Living room", "http://panel.example:8080", "ana", "s3cret"), listOf(sent.name, sent.url, sent.username, sent.password))
            compose.onNodeWithText(text(R.string.finish)).performClick()
            waitForText(text(R.string.playlist_add_button))
        }
    }

    @Test
    fun premiumPlansSupportLinkAndARefusedCode() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openFromDrawer(text(R.string.premium))
            waitForText("Month")
            compose.onNodeWithText("Telegram").performClick()
            val link = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, link.action)
            // The Telegram entry opens social_telegram from the config in an ACTION_VIEW intent.
            assertEquals("https://t.me/plpro", link.dataString)
            compose.onNodeWithText(text(R.string.login)).performClick()
            // A short code is not sent; the sixth character sends it, and the server refuses it.
            field(R.string.code).performTextInput("ABC12")
            compose.waitForIdle()
            // Five characters send nothing to the login server.
            assertTrue(login.requests.isEmpty())
            field(R.string.code).performTextInput("3")
            waitForText(text(R.string.premium_code_refused))
            // Only ABC123 was ever sent; the set allows for it being sent more than once.
            assertEquals(setOf("ABC123"), login.requests.map { r -> r["code"] }.toSet())
            // A refused code leaves no stored premium code and no plan, and ads stay on.
            assertNull(app.getSharedPreferences("plpro", Context.MODE_PRIVATE).getString("premium_code", null))
            assertNull(app.authManager.plan.value)
            assertTrue(AuthViewModel.showAds)
        }
    }
}
