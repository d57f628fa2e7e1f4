// Stand-in for the Google Cast framework (not served): the remote player of a cast session. With no
// Chromecast found no session hands one out, so nothing reaches it; it plays nothing.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaLoadRequestData

class RemoteMediaClient {
    val isPlaying: Boolean get() = false
    val isBuffering: Boolean get() = false
    val streamDuration: Long get() = 0

    fun load(request: MediaLoadRequestData) {}

    fun stop() {}

    fun addProgressListener(listener: ProgressListener, periodMs: Long) {}

    fun removeProgressListener(listener: ProgressListener) {}

    abstract class Callback {
        open fun onStatusUpdated() {}
    }

    fun interface ProgressListener {
        fun onProgressUpdated(progressMs: Long, durationMs: Long)
    }
}
