package live.playerpro.viewmodel

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import live.playerpro.App
import live.playerpro.`DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`
import live.playerpro.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import live.playerpro.`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`
import live.playerpro.data.local.PlaylistLocalDataSource
import live.playerpro.data.local.db.AppDatabase
import live.playerpro.model.Playlist
import live.playerpro.model.enums.PlaylistType
import live.playerpro.stubs.PanelServer
import org.robolectric.Shadows.shadowOf

/**
 * A stand-in panel on the test data, and the view models as the app's DI hands them out, with the
 * navigation arguments "playlistId" and "itemId".
 */
class Panel(private val xtream: Boolean = false) : AutoCloseable {
    val data = File(javaClass.getResource("/panel.json")!!.toURI())
    val server = PanelServer(data, xtream)
    val context: App = ApplicationProvider.getApplicationContext()
    val singleton = context.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
    val db = singleton.provideAppDatabaseProvider.get() as AppDatabase
    val playlists = PlaylistLocalDataSource(db.playlistDao())

    inline fun <reified T : ViewModel> viewModel(playlistId: Int = 0, itemId: Int? = null): T =
        `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`(singleton, `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`(singleton),
            SavedStateHandle(mapOf("playlistId" to playlistId, "itemId" to itemId))).getHiltViewModelMap()[T::class.java]!!.get() as T

    /** The links view model of a stored playlist, once its start has read the playlist into the repository. */
    fun links(): LinksViewModel = viewModel<LinksViewModel>(playlist()).also { vm ->
        waitFor("playlist read") { vm.viewModelScope.coroutineContext.job.children.none() }
    }

    /** Stores a playlist for this panel (or [url]) and gives its id; a [default] one opens at start. */
    fun playlist(password: String = "s3cret", url: String = server.base, xtream: Boolean = this.xtream, default: Boolean = false): Int = io {
        db.playlistDao().__insertionAdapterOfPlaylist.insertAndReturnId(Playlist(0, url, "Panel", "ana", password, default,
            if (xtream) PlaylistType.SMARTERS else PlaylistType.SMARTERSV2)).toInt()
    }

    /** Room refuses the main thread, where the tests run. */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    fun ids(table: String, playlistId: Int) = io {
        db.query("SELECT vodId FROM $table WHERE playlistId = ?", arrayOf(playlistId))
            .use { c -> generateSequence { if (c.moveToNext()) c.getInt(0) else null }.toList() }
    }

    override fun close() = server.close()
}

/** A second stand-in panel on the test data with [from] renamed [to], so its content tells it apart. */
fun renamedPanel(from: String, to: String): PanelServer {
    val file = File.createTempFile("panel", ".json")
    file.writeText(File(Panel::class.java.getResource("/panel.json")!!.toURI()).readText().replace(from, to))
    return PanelServer(file).also { file.delete() }
}

/** Runs the main looper until [check] holds, or fails after thirty seconds. */
fun waitFor(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** A Remote Config settings file holding [json], given to the app (through its property) while the class's tests run. */
class RemoteConfigRule(private val json: String) : org.junit.rules.ExternalResource() {
    private val file = File.createTempFile("remoteconfig", ".json")

    override fun before() {
        file.writeText(json)
        System.setProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTINGS_PROPERTY, file.path)
    }

    /** Has the app fetch and activate the file, and waits until it gives [key]. */
    fun activate(compose: ComposeTestRule, key: String) {
        val remoteConfig = ApplicationProvider.getApplicationContext<App>().authManager.remoteConfigDataSource
        CoroutineScope(Dispatchers.IO).launch { remoteConfig.fetchAndActivate() }
        compose.waitUntil(10_000) { remoteConfig.getString(key).isNotEmpty() }
    }

    override fun after() {
        System.clearProperty(com.google.firebase.remoteconfig.FirebaseRemoteConfig.SETTINGS_PROPERTY)
        file.delete()
    }
}
