// Stand-in for Firebase Crashlytics (not served): plain; recorded exceptions go to the log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {}

    fun recordException(throwable: Throwable) { Log.w("Crashlytics", throwable) }

    companion object {
        private val shared by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = shared
    }
}
