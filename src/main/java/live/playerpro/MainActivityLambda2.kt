/*
 * Lets Compose re-run MainActivity.AppBody: invoke takes the composer as its first argument and
 * calls AppBody with the five captured values and fixed changed flags.
 */
package live.playerpro

import android.content.Context

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags

import live.playerpro.model.Playlist
import live.playerpro.util.ads.AdsManager
import live.playerpro.viewmodel.AuthViewModel
import live.playerpro.viewmodel.PlaylistsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

// Recomposes MainActivity.AppBody with the captured arguments.
class MainActivityLambda2(
    val activity: MainActivity,
    userPreferencesViewModel: UserPreferencesViewModel,
    val playlistsViewModel: PlaylistsViewModel,
    val authViewModel: AuthViewModel,
    val adsManager: AdsManager,
    val context: Context,
    val playlist: Playlist,
    changed: Int,
    val classId: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both branches make the same call, so classId does not change the outcome; p2 is never
        // read.
        when (classId) {
            0 -> activity.AppBody(
                playlistsViewModel,
                authViewModel,
                adsManager,
                context,
                playlist,
                p1 as ComposerImpl,
                updateChangedFlags(2134593)
            )
            else -> activity.AppBody(
                playlistsViewModel,
                authViewModel,
                adsManager,
                context,
                playlist,
                p1 as ComposerImpl,
                updateChangedFlags(2134593)
            )
        }
        return Unit
    }
}
