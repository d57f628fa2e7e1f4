package live.playerpro.viewmodel

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import live.playerpro.App
import live.playerpro.TvActivity
import live.playerpro.stubs.LoginServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Premium login by code against the login server, which always refuses. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val prefs get() = app.getSharedPreferences("plpro", Context.MODE_PRIVATE)

    @Test
    fun storedCodeIsRefusedAtTvStartSoAdsStayOnAndLogoutClearsTheCode() = LoginServer().use { server ->
        val config = File.createTempFile("remoteconfig", ".json").apply { writeText("""{"login_url":"${server.url}"}""") }
        System.setProperty("playerpro.remoteconfig", config.path)
        System.setProperty("zenvovel.ads.baseUrl", "http://127.0.0.1:9/")
        System.setProperty("playerpro.updateUrl", "http://127.0.0.1:9/update")
        prefs.edit().putString("premium_code", "ABC123").commit()

        ActivityScenario.launch(TvActivity::class.java).use {
            compose.waitUntil(15_000) { prefs.getString("premium_code", null) == null }
        }
        assertEquals("ABC123", server.requests.single()["code"])
        assertTrue(AuthViewModel.showAds)
        assertNull(app.authManager.plan.value)

        prefs.edit().putString("premium_code", "ABC123").commit()
        app.authManager.logout()
        assertNull(prefs.getString("premium_code", null))
        assertNull(app.authManager.userCode.value)
    }
}
