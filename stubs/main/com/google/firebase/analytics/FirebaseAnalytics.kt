// Stand-in for Firebase Analytics (not served): plain; logged events go to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) { Log.i("Analytics", "$name $params") }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    companion object {
        internal val instance by lazy { FirebaseAnalytics() }
    }
}
