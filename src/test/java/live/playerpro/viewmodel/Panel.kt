package live.playerpro.viewmodel

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import java.io.File
import live.playerpro.data.local.ContinueWatchingLocalDataSource
import live.playerpro.data.local.PlaylistLocalDataSource
import live.playerpro.data.local.WatchLaterLocalDataSource
import live.playerpro.data.local.db.AppDatabase
import live.playerpro.data.remote.MainApi
import live.playerpro.data.remote.SmartersApi
import live.playerpro.data.repo.MainRepository
import live.playerpro.data.repo.PlaylistRepositoryFactory
import live.playerpro.data.repo.SmartersXCRepository
import live.playerpro.data.serializer.SafeNumberAdapter
import live.playerpro.model.Playlist
import live.playerpro.model.enums.PlaylistType
import live.playerpro.stubs.PanelServer
import live.playerpro.util.HostSelectionInterceptor
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The collaborators the app's DI hands the view models (Room "plpro", OkHttp with the host
 * interceptor, Retrofit on http://127.0.0.1 with Gson and SafeNumberAdapter), and a stand-in panel
 * on the test data.
 */
class Panel(private val xtream: Boolean = false) : AutoCloseable {
    val data = File(javaClass.getResource("/panel.json")!!.toURI())
    val server = PanelServer(data, xtream)
    val context: Context = ApplicationProvider.getApplicationContext()
    val db = Room.databaseBuilder(context, AppDatabase::class.java, "plpro").allowMainThreadQueries().build()
    private val interceptor = HostSelectionInterceptor()
    private val retrofit = Retrofit.Builder().client(OkHttpClient.Builder().addInterceptor(interceptor).build())
        .baseUrl("http://127.0.0.1")
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().disableHtmlEscaping()
            .registerTypeAdapter(Int::class.javaPrimitiveType, SafeNumberAdapter()).create()))
        .build()
    val mainRepository = MainRepository(retrofit.create(MainApi::class.java), interceptor)
    val xcRepository = SmartersXCRepository(retrofit.create(SmartersApi::class.java), interceptor)
    val factory = PlaylistRepositoryFactory({ mainRepository }, { xcRepository })
    val playlists = PlaylistLocalDataSource(db.playlistDao())
    val watchLater = WatchLaterLocalDataSource(db.watchLaterDao())
    val continueWatching = ContinueWatchingLocalDataSource(db.continueWatchingDao())

    /** Stores a playlist for this panel (or [url]) and gives its id. */
    fun playlist(password: String = "s3cret", url: String = server.base): Int =
        db.playlistDao().__insertionAdapterOfPlaylist.insertAndReturnId(Playlist(0, url, "Panel", "ana", password, false,
            if (xtream) PlaylistType.SMARTERS else PlaylistType.SMARTERSV2)).toInt()

    fun state(playlistId: Int, itemId: Int? = null) = SavedStateHandle(mapOf("playlistId" to playlistId, "itemId" to itemId))

    override fun close() {
        db.close()
        server.close()
    }
}

/** Runs the main looper until [check] holds, or fails after ten seconds. */
fun waitFor(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!check()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
