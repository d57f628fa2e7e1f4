/*
 * Drives MainActivity under Robolectric through the notification permission request it makes at
 * start. refuse waits until the shadow activity has recorded a request, answers it with a denial
 * through the activity's own callback, and waits for the explanation text. After that, the test
 * either opens the app's notification settings or picks do-not-allow. The three launches run in
 * order in one test, and the third passes only if no permission request is recorded after the
 * second launch chose do-not-allow.
 */
package live.playerpro.util

import live.playerpro.closedHostsAndCastService
import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import live.playerpro.App
import live.playerpro.MainActivity
import live.playerpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications permission, as MainActivity asks for it at start. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter rather than a stored value, so each use reads the application context of the
     * current Robolectric run.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        closedHostsAndCastService(app)
    }

    /**
     * Polls the compose tree for up to 10 000 ms until at least one node carries text equal to
     * text. waitUntil throws on timeout, which fails the test.
     */
    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits for the permission request and refuses it. */
    private fun refuse(scenario: ActivityScenario<MainActivity>) {
        // The request is recorded some time after launch, so the block is retried. Until the
        // shadow activity holds a request, the lambda returns early and asked stays false.
        compose.waitUntil(10_000) {
            var asked = false
            scenario.onActivity { activity ->
                val request = shadowOf(activity).lastRequestedPermission ?: return@onActivity
                // Exactly one permission must be asked for. single() throws if the request holds
                // none or several.
                assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions.single())
                // Feeds a denial back as the system dialog would, echoing the recorded request
                // code and permission array so the activity can match the result to its request.
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
                asked = true
            }
            asked
        }
        // A refusal counts as done only once the explanation text is on screen, and the callers
        // then click buttons they expect next to it.
        waitForText(app.getString(R.string.notifications_permission_explanation))
    }

    @Test
    fun refusedPermissionLeadsToTheNotificationSettingsAndDoNotAllowStopsAsking() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            refuse(scenario)
            compose.onNodeWithText(app.getString(R.string.settings)).performClick()
            // Takes the next intent started from the application, which the settings click must
            // have produced; it is null, and the next line throws, if nothing was started.
            val settings = shadowOf(app).nextStartedActivity
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
            assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
            // Once the choice is made, no node may still show the notifications string.
            compose.onNodeWithText(app.getString(R.string.notifications)).assertDoesNotExist()
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            refuse(scenario)
            compose.onNodeWithText(app.getString(R.string.do_not_allow)).performClick()
            compose.onNodeWithText(app.getString(R.string.notifications)).assertDoesNotExist()
        }
        // Not allowed, the next start asks no more.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForText(app.getString(R.string.welcome_message))
            // waitForIdle lets the start settle after the welcome message, so a request made late
            // would already be recorded when lastRequestedPermission is read as null.
            compose.waitForIdle()
            scenario.onActivity { assertNull(shadowOf(it).lastRequestedPermission) }
        }
    }
}
