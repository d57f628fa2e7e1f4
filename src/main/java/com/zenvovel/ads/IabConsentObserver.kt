/*
 * Watches the app's default shared preferences for the IAB TC string and forwards any non-empty
 * value to ConsentManager. initialize stores the application context before the first sync,
 * because syncTcString needs it. It then registers the listener and syncs once, so a string saved
 * before startup is picked up and later writes re-sync.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.SharedPreferences
import com.zenvovel.ads.consent.ConsentManager
import com.zenvovel.ads.extensions.requireNotEmpty

internal object IabConsentObserver {

    private lateinit var appContext: Context

    private val guard = ConsentGate()

    private val preferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            when (key) {
                TC_STRING_KEY -> syncTcString(sharedPreferences)
            }
        }

    /**
     * Any exception thrown in this block yields false instead of propagating.
     */
    fun initialize(context: Context): Boolean = runCatching {
        guard.ensureFirstCall()

        appContext = context.applicationContext

        // The name packageName_preferences is the default shared preferences file, where consent
        // tools store the IABTCF keys.
        val preferences = context.getSharedPreferences(
            "${context.packageName}_$PREFERENCES_SUFFIX",
            Context.MODE_PRIVATE
        )

        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)

        syncTcString(preferences)
    }.isSuccess

    private fun syncTcString(sharedPreferences: SharedPreferences) = runCatching {
        val tcString = sharedPreferences.getString(TC_STRING_KEY, null)
        tcString.requireNotEmpty()

        ZenvovelLog.d("Detected IAB TC string: $tcString")
        ConsentManager.setTcString(appContext, tcString)
    }.isSuccess

    private const val PREFERENCES_SUFFIX = "preferences"

    private const val TC_STRING_KEY = "IABTCF_TCString"

}
