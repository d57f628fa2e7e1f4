package live.playerpro.viewmodel

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import live.playerpro.model.enums.LayoutType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Preferences in DataStore, the interstitial countdown, and the premium plans and social links of Remote Config. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val panel = Panel()
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun keepCollecting(vararg flows: Flow<*>) = flows.forEach { scope.launch { it.collect {} } }

    @Test
    fun preferencesAreStoredAndReadBackAndTheCountdownKeepsFiveSecondsAtLeast() {
        val preferences = panel.viewModel<UserPreferencesViewModel>()
        keepCollecting(preferences.allPreferencesReady, preferences.theme, preferences.layout)
        preferences.updatePlayerShowOnTv(true)
        preferences.updatePlayOnSelect(false)
        preferences.updateChannelsOrder(7)
        preferences.updateVodItemSize(3)
        preferences.updateSecondaryPlayerSize(2)
        preferences.updateTheme(2)
        preferences.updateLayout(LayoutType.GRID)
        waitFor("stored") { preferences.allPreferencesReady.value && preferences.theme.value == 2 && preferences.layout.value == LayoutType.GRID.value }

        val again = panel.viewModel<UserPreferencesViewModel>()
        keepCollecting(again.channelsPreferencesReady, again.channelsOrder)
        waitFor("read back") { again.channelsPreferencesReady.value && again.channelsOrder.value == 7 }

        val data = panel.viewModel<DataViewModel>()
        keepCollecting(data.remainingTime)
        for ((given, stored) in listOf(3 to 5, 12 to 12, 0 to null)) {
            runBlocking { data.updateRemainingTime(given) }
            waitFor("countdown $stored") { data.remainingTime.value == stored }
        }
        scope.cancel()
    }

    @Test
    fun plansAndSocialLinksComeFromRemoteConfig() {
        val config = panel.viewModel<ConfigViewModel>()
        waitFor("remote config") { config.getSocialTelegram().isNotEmpty() }
        assertEquals(listOf("Month" to 2.5f, "Year" to 20f), config.getPremiumPlanList().map { it.name to it.price })
        assertEquals(listOf("https://facebook.com/plpro", "https://wa.me/100"), listOf(config.getSocialFacebook(), config.getSocialWhatsapp()))
    }

    companion object {
        private val settings = File.createTempFile("remoteconfig", ".json")

        @BeforeClass
        @JvmStatic
        fun giveRemoteConfig() {
            settings.writeText("""{"premium_plans": [{"id": 1, "name": "Month", "price": 2.5}, {"id": 2, "name": "Year", "price": 20}],
                "social_telegram": "https://t.me/plpro", "social_facebook": "https://facebook.com/plpro", "social_whatsapp": "https://wa.me/100"}""")
            System.setProperty(FirebaseRemoteConfig.SETTINGS_PROPERTY, settings.path)
        }

        @AfterClass
        @JvmStatic
        fun dropRemoteConfig() {
            System.clearProperty(FirebaseRemoteConfig.SETTINGS_PROPERTY)
            settings.delete()
        }
    }
}
