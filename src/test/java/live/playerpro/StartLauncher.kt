package live.playerpro

import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenvovel.ads.server.AdServer
import java.io.File
import live.playerpro.player.dlna.RendererStandIn
import live.playerpro.player.dlna.services.BackgroundService
import live.playerpro.stubs.PanelServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the program in its host, phone (MainActivity) or TV
 * (TvActivity, system property start=tv), with the stand-in servers on loopback, and writes the
 * texts of the first screen to target/start-{phone|tv}.txt and a PNG of it beside them. Not a
 * test: the test run leaves it out (its name does not end in Test); run it with -Dtest=StartLauncher.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartLauncher {
    // Effects resume on the main thread, as on the app's own dispatcher: the rule's default resumes them on
    // whichever thread ended their work, so the TV clock's tick could recompose the navigation host off it.
    @OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(kotlinx.coroutines.test.StandardTestDispatcher())

    @Test
    fun start() {
        val mode = System.getProperty("start") ?: "phone"
        val app = ApplicationProvider.getApplicationContext<App>()
        val panel = PanelServer(File("src/test/resources/panel.json"))
        AdServer.start()
        val renderer = RendererStandIn()
        System.setProperty("playerpro.ssdp.address", renderer.ssdpAddress)
        System.setProperty("playerpro.dlna.localAddress", "127.0.0.1")
        System.setProperty("playerpro.updateUrl", "${panel.base}/update")
        // The manifest's startup provider, which the host does not install by itself.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val service = Robolectric.buildService(BackgroundService::class.java).get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BackgroundService::class.java), service.binder)
        println("start: IPTV panel ${panel.base}, ad server ${System.getProperty("zenvovel.ads.baseUrl")}, DLNA renderer ${renderer.ssdpAddress}")
        if (mode == "tv") {
            RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television")
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        }
        val activity = if (mode == "tv") TvActivity::class.java else MainActivity::class.java
        ActivityScenario.launch(activity).use { scenario ->
            var texts = emptyList<String>()
            compose.waitUntil(20_000) {
                scenario.onActivity { texts = texts(it.window.decorView) }
                texts.isNotEmpty()
            }
            compose.waitForIdle()
            scenario.onActivity { activity ->
                texts = texts(activity.window.decorView)
                val root = activity.window.decorView
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target").mkdirs()
                File("target/start-$mode.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                File("target/start-$mode.txt").writeText(texts.joinToString("\n", postfix = "\n"))
            }
            println("start ($mode), first screen:\n" + texts.joinToString("\n") { "  $it" })
            println("start: wrote target/start-$mode.txt and target/start-$mode.png")
        }
        renderer.close()
        panel.close()
    }

    private fun texts(view: View): List<String> {
        val root = find(view) ?: return emptyList()
        return mutableListOf<String>().also { collect(root.semanticsOwner.unmergedRootSemanticsNode, it) }
    }

    private fun find(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { collect(it, out) }
    }
}
