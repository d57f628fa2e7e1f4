/*
 * Runs MainActivity against an UpdateServer whose feed URL is written to the playerpro.updateUrl
 * system property, then checks the update dialog it shows. One test follows a newer optional
 * version through the install-unknown-apps permission and the download. It ends at an install
 * intent whose content URI must serve the exact APK bytes. The other test shows that the same
 * version is not offered and that closing a mandatory update finishes the activity. Each server is
 * created, and the property set, before the activity is launched.
 */
package live.playerpro.util

import live.playerpro.closedHostsAndCastService
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import live.playerpro.App
import live.playerpro.MainActivity
import live.playerpro.R
import live.playerpro.stubs.UpdateServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The phone update dialog, as MainActivity checks the update feed at start. */
@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Before
    fun setUp() {
        closedHostsAndCastService(app, update = false)
    }

    private fun waitForText(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * The version name is built as 2.<version>, so version 9 is shown as 2.9 and 10 as 2.10. The
     * APK defaults to empty for tests that never download.
     */
    private fun server(version: Int, mandatory: Boolean, apk: ByteArray = ByteArray(0)) =
        UpdateServer(version, "2.$version", "Faster channel list", mandatory, apk).also {
            // Set before any launch so the start reads this server's feed. Each call replaces the
            // URL set by the previous one.
            System.setProperty("playerpro.updateUrl", it.feedUrl)
        }

    @Test
    fun newerVersionIsDownloadedAndInstalledAfterThePermission() {
        // Each byte is its index truncated to a Byte, so a shifted, cut or reordered copy fails
        // the array comparison below.
        val apk = ByteArray(200_000) { it.toByte() }
        server(9, mandatory = false, apk).use {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                waitForText(app.getString(R.string.update_available, "2.9"))
                compose.onNodeWithText("Faster channel list").assertExists()
                compose.onNodeWithText(app.getString(R.string.update_start)).performClick()
                // Installing unknown apps is not allowed yet: the permission is asked for
                waitForText(app.getString(R.string.update_grant_permission_summary))
                // Allows installing unknown apps on the shadow package manager before the grant
                // button is clicked, so the flow can go on to the download.
                shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
                // Requiring a click action as well as the text picks the button among nodes that
                // might show the same string.
                compose.onNode(hasText(app.getString(R.string.update_grant_permission)) and hasClickAction()).performClick()

                waitForText(app.getString(R.string.downloading))
                var install: Intent? = null
                // The download hands each chunk's progress to the main thread: run its queue while waiting.
                compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); install = shadowOf(app).nextStartedActivity; install?.action == Intent.ACTION_INSTALL_PACKAGE }
                // The wait above ends only on an ACTION_INSTALL_PACKAGE intent, and that intent
                // must carry a data URI; either null fails the test here.
                val uri = install!!.data!!
                // The APK is handed over through the content provider under this authority.
                // Reading the URI back through the content resolver must give exactly the bytes
                // the server sent.
                assertEquals("live.playerpro.provider", uri.authority)
                assertArrayEquals(apk, app.contentResolver.openInputStream(uri)!!.readBytes())
                // Starting the install must also finish the activity.
                scenario.onActivity { assertTrue(it.isFinishing) }
            }
        }
    }

    @Test
    fun sameVersionIsNotOfferedAndAMandatoryUpdateClosesTheApp() {
        server(8, mandatory = true).use { server ->
            ActivityScenario.launch(MainActivity::class.java).use {
                waitForText(app.getString(R.string.welcome_message))
                // The feed is fetched in the background, so the welcome text alone does not show
                // that the check ran. A feed request count above zero does.
                compose.waitUntil(10_000) { server.feedRequests.get() > 0 }
                // The pause leaves time for a dialog that would appear late before asserting that
                // there is no update button.
                Thread.sleep(500)
                compose.onNodeWithText(app.getString(R.string.update_start)).assertDoesNotExist()
            }
        }
        // Version 10 is newer than the installed one and mandatory; choosing close in its dialog
        // must finish the activity.
        server(10, mandatory = true).use {
            ActivityScenario.launch(MainActivity::class.java).use { scenario ->
                waitForText(app.getString(R.string.update_available, "2.10"))
                compose.onNodeWithText(app.getString(R.string.close)).performClick()
                scenario.onActivity { assertTrue(it.isFinishing) }
            }
        }
    }
}
