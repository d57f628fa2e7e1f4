package live.playerpro

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle

import androidx.compose.runtime.ComposerImpl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import live.playerpro.model.Playlist
import live.playerpro.util.ads.AdsManager
import live.playerpro.viewmodel.AuthViewModel
import live.playerpro.viewmodel.PlaylistsViewModel

import npdcc0.DtcLoader
import npdcc0.hidden.Hidden0

class MainActivity : Hilt_TvActivity(1) {
    /**
     * Starts false. Only this class writes the mutable flow; collectors see it read-only through
     * newIntentReceived.
     */
    val _newIntentReceived = MutableStateFlow(false)
    val newIntentReceived: StateFlow<Boolean> = _newIntentReceived

    external override fun onCreate(savedInstanceState: Bundle?)

    external override fun onStart()

    external fun HandleNotifications(changed: Int, composer: ComposerImpl)

    external fun AppBody(
        playlistsViewModel: PlaylistsViewModel,
        authViewModel: AuthViewModel,
        adsManager: AdsManager,
        context: Context,
        playlist: Playlist,
        composer: ComposerImpl,
        changed: Int
    )

    external fun PLProApp(
        authViewModel: AuthViewModel,
        adsManager: AdsManager,
        composer: ComposerImpl,
        changed: Int
    )

    external override fun onNewIntent(intent: Intent?)

    final override external fun onConfigurationChanged(newConfig: Configuration)

    companion object {
        init {
            // Binds the native implementations of this class's external methods.
            DtcLoader.registerNativesForClass(2, MainActivity::class.java)
            // Runs after native registration in the same static initializer. The external methods
            // above have no Kotlin body and throw UnsatisfiedLinkError if called before
            // registration.
            Hidden0.special_clinit_2_00(MainActivity::class.java)
        }
    }
}
