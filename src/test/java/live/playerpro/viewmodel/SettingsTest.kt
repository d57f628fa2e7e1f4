/*
 * Writes preferences through one UserPreferencesViewModel, reads the channel order back through a
 * second, and drives DataViewModel's remaining time. keepCollecting holds a collector on each flow
 * that is read, for the length of the test, in a Main scope cancelled at the end. waitFor idles
 * the main looper until the expected values appear.
 */
package live.playerpro.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import live.playerpro.model.enums.LayoutType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Preferences in DataStore and the interstitial countdown. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val panel = Panel()
    /**
     * Main runs on Robolectric's main looper, which waitFor idles, so the collectors make progress
     * only while the test waits.
     */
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
        waitFor("stored") {
            preferences.allPreferencesReady.value && preferences.theme.value == 2 && preferences.layout.value == LayoutType.GRID.value &&
                preferences.showPlayerOnTv.value == true && preferences.playOnSelect.value == false &&
                preferences.vodItemSize.value == 3 && preferences.secondaryPlayerSize.value == 2
        }

        // A fresh view model sees 7 only if the first one stored the order, not just kept it in
        // memory.
        val again = panel.viewModel<UserPreferencesViewModel>()
        keepCollecting(again.channelsPreferencesReady, again.channelsOrder)
        waitFor("read back") { again.channelsPreferencesReady.value && again.channelsOrder.value == 7 }

        val data = panel.viewModel<DataViewModel>()
        keepCollecting(data.remainingTime)
        // Pairs of given and expected values: 3 is raised to 5, 12 is kept, and 0 gives null.
        for ((given, stored) in listOf(3 to 5, 12 to 12, 0 to null)) {
            // Blocks until the update returns, then polls the flow for the stored value.
            runBlocking { data.updateRemainingTime(given) }
            waitFor("countdown $stored") { data.remainingTime.value == stored }
        }
        // Stops the collectors so that they do not outlive the test.
        scope.cancel()
    }
}
