/*
 * Turns Cast progress callbacks into the manager's duration, current time and progress fraction.
 */
package live.playerpro.player.dlna

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class MediaClientProgressListener(private val manager: CastManager) : RemoteMediaClient.ProgressListener {
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        // A zero or negative duration skips the update, so the division never runs on zero. For
        // example, 30000 of 120000 ms gives 0.25, while progress 0 keeps the previous fraction.
        if (durationMs > 0) {
            manager._duration.value = durationMs.toInt()
            manager._currentTime.value = progressMs.toInt()
            if (progressMs > 0) {
                manager._progress.value = (progressMs.toFloat() / durationMs.toFloat())
            }
        }
    }
}
