// Stand-in for the Google Cast framework (not served): the remote player of a cast session. With no
// Chromecast found no session hands one out; it keeps what it is told and plays nothing.
package com.google.android.gms.cast.framework.media

import com.google.android.gms.cast.MediaLoadRequestData

class RemoteMediaClient {
    private val callbacks = mutableListOf<Callback>()
    private val progressListeners = mutableMapOf<ProgressListener, Long>()
    private var loaded: MediaLoadRequestData? = null
    val isPlaying: Boolean get() = false
    val isBuffering: Boolean get() = false
    val streamDuration: Long get() = 0

    fun load(request: MediaLoadRequestData): MediaLoadRequestData {
        loaded = request
        callbacks.forEach { it.onStatusUpdated() }
        return request
    }

    fun stop() {
        loaded = null
        callbacks.forEach { it.onStatusUpdated() }
    }

    fun registerCallback(callback: Callback) {
        callbacks += callback
    }

    fun unregisterCallback(callback: Callback) {
        callbacks -= callback
    }

    fun addProgressListener(listener: ProgressListener, periodMs: Long): Boolean {
        progressListeners[listener] = periodMs
        return true
    }

    abstract class Callback {
        open fun onStatusUpdated() {}
    }

    fun interface ProgressListener {
        fun onProgressUpdated(progressMs: Long, durationMs: Long)
    }
}
