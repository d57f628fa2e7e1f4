package live.playerpro.viewmodel

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.playerpro.App
import live.playerpro.TvActivity
import live.playerpro.model.UserPlan
import live.playerpro.stubs.LoginServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored premium code sent again at start, against the login server (which always refuses), and the logout. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val prefs get() = app.getSharedPreferences("plpro", Context.MODE_PRIVATE)

    @Test
    fun storedCodeIsSentAgainAtTvStartAndLogoutClearsTheLogin() = LoginServer().use { server ->
        val config = File.createTempFile("remoteconfig", ".json").apply { writeText("""{"login_url":"${server.url}"}""") }
        System.setProperty("playerpro.remoteconfig", config.path)
        System.setProperty("zenvovel.ads.baseUrl", "http://127.0.0.1:9/")
        System.setProperty("playerpro.updateUrl", "http://127.0.0.1:9/update")
        prefs.edit().putString("premium_code", "ABC123").commit()
        // The app has fetched its Remote Config (a fetch starts when the app starts)
        val remoteConfig = app.authManager.remoteConfigDataSource
        CoroutineScope(Dispatchers.IO).launch { remoteConfig.fetchAndActivate() }
        compose.waitUntil(10_000) { remoteConfig.getString("login_url") == server.url }

        ActivityScenario.launch(TvActivity::class.java).use {
            // The server refuses it (what a refusal leaves is checked in PairAndPremiumTest), and the stored code goes.
            compose.waitUntil(15_000) { prefs.getString("premium_code", null) == null }
        }
        assertEquals("ABC123", server.requests.first()["code"])

        prefs.edit().putString("premium_code", "ABC123").commit()
        app.authManager._userCode.value = "ABC123"
        app.authManager._plan.value = UserPlan(id = 1)
        app.authManager.logout()
        assertNull(prefs.getString("premium_code", null))
        assertNull(app.authManager.userCode.value)
        assertNull(app.authManager.plan.value)
    }
}
