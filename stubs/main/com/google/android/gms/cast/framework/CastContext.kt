// Stand-in for the Google Cast framework (play-services-cast-framework, not served): plain, with no
// Chromecast ever found, so no session starts and the cast state stays NO_DEVICES_AVAILABLE.
package com.google.android.gms.cast.framework

import android.content.Context
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.media.RemoteMediaClient

class CastContext private constructor() {
    private val listeners = mutableListOf<CastStateListener>()
    val sessionManager = SessionManager()

    fun addCastStateListener(listener: CastStateListener) {
        listeners += listener
    }

    companion object {
        private val instance = CastContext()

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = instance
    }
}

class SessionManager {
    val currentCastSession: CastSession? get() = null
}

class CastSession(val castDevice: CastDevice?, val remoteMediaClient: RemoteMediaClient?)

object CastState {
    const val NO_DEVICES_AVAILABLE = 1
    const val NOT_CONNECTED = 2
    const val CONNECTING = 3
    const val CONNECTED = 4
}

fun interface CastStateListener {
    fun onCastStateChanged(state: Int)
}

class CastOptions private constructor(val receiverApplicationId: String) {
    class Builder {
        private var receiverApplicationId = ""

        fun setReceiverApplicationId(id: String) = apply { receiverApplicationId = id }

        fun build() = CastOptions(receiverApplicationId)
    }
}

interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions
    fun getAdditionalSessionProviders(context: Context): List<SessionProvider>?
}

abstract class SessionProvider(val context: Context, val category: String)
