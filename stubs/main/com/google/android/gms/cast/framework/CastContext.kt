// Stand-in for the Google Cast framework (play-services-cast-framework, not served): plain, with no
// Chromecast ever found, so no session starts and the cast state never changes (no listener is called).
package com.google.android.gms.cast.framework

import android.content.Context
import com.google.android.gms.cast.LaunchOptions

class CastContext private constructor() {
    fun addCastStateListener(listener: CastStateListener) {}

    companion object {
        private val instance = CastContext()

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = instance
    }
}

object CastState {
    const val CONNECTED = 4
}

fun interface CastStateListener {
    fun onCastStateChanged(state: Int)
}

class CastOptions private constructor() {
    class Builder {
        fun setReceiverApplicationId(id: String) = this

        fun setLaunchOptions(options: LaunchOptions) = this

        fun build() = CastOptions()
    }
}

interface OptionsProvider {
    fun getCastOptions(context: Context): CastOptions
    fun getAdditionalSessionProviders(context: Context): List<SessionProvider>?
}

abstract class SessionProvider
