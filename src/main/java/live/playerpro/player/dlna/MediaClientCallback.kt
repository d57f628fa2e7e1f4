/*
 * Mirrors the remote media client's status into the CastManager's playing and player-state flows,
 * then re-registers the progress listener on each update. When the manager has no client, it
 * starts a new device search instead.
 */
package live.playerpro.player.dlna

import com.google.android.gms.cast.framework.media.RemoteMediaClient

import live.playerpro.player.dlna.model.PlayerState

class MediaClientCallback(private val manager: CastManager) : RemoteMediaClient.Callback() {
    private val progressListener = MediaClientProgressListener(manager)
    override fun onStatusUpdated() {
        val mediaClient = manager.remoteMediaClient ?: run {
            manager.startSearch()
            return
        }

        manager._isPlaying.value = mediaClient.isPlaying

        @Suppress("DEPRECATION")
        manager._playerState.value = if (mediaClient.isBuffering) PlayerState.BUFFERING else PlayerState.READY

        val duration = mediaClient.streamDuration
        // Removing before adding stops repeated status updates from stacking registrations of the
        // same listener. Progress then reports every 500 ms.
        mediaClient.removeProgressListener(progressListener)
        mediaClient.addProgressListener(progressListener, 500)
    }
}
