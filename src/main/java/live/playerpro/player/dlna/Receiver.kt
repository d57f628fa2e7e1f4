/*
 * Handles the ACTION_STOP broadcast for Cast: while the shared CastManager is connected, it stops
 * remote playback, resets the published player state and disconnects.
 */
package live.playerpro.player.dlna

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.mediarouter.media.MediaRouter

import live.playerpro.player.dlna.model.PlayerState

class Receiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        val castManager = CastManager.INSTANCE ?: return
        // Other actions, a missing CastManager instance or no connection leave everything
        // untouched.
        if (action == "ACTION_STOP" && castManager.isConnected) {
            if (castManager.ready) {
                castManager.remoteMediaClient?.stop()
                val mediaRouter = MediaRouter.getInstance(castManager.applicationContext)
                // Deselects the current route, giving stopped as the reason, before the local
                // fields are cleared.
                mediaRouter.unselect(MediaRouter.UNSELECT_REASON_STOPPED)
                castManager.remoteMediaClient = null
                // Playback state goes back to idle with all timing values zeroed, and then device
                // discovery restarts.
                castManager._playerState.value = PlayerState.IDLE
                castManager._castState.value = CastStatus.IDLE
                castManager._isPlaying.value = false
                castManager._duration.value = 0
                castManager._currentTime.value = 0
                castManager._progress.value = 0F
                castManager.startSearch()
            }
            // Runs whenever a connection exists, even when ready is false and the reset above was
            // skipped.
            castManager.disconnect()
        }
    }
}
