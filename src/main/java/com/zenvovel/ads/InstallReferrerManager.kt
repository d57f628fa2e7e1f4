/*
 * Fetches the install referrer once and caches it as JSON in preferences, so later fetches read
 * storage instead of querying the referrer client. fetchAsync runs the lookup through the base
 * class's async wrapper. When the result is non-null, it also asks the recorder to record the
 * referrer. The client is built on first need and kept in a field shared by later calls.
 */
package com.zenvovel.ads

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.zenvovel.ads.utils.AsyncManager
import kotlinx.coroutines.Deferred

internal object InstallReferrerManager : AsyncManager<ConnectionInfo?>() {

    /**
     * Set by getClient on first use and reused afterwards.
     */
    private var referrerClient: InstallReferrerClient? = null

    /* GETTERS */

    private fun createClient(context: Context?): InstallReferrerClient {
        requireNotNull(context) { "Please provide a valid Context." }
        return InstallReferrerClient.newBuilder(context).build()
    }

    private fun getClient(context: Context): InstallReferrerClient {
        if (referrerClient == null) {
            referrerClient = createClient(context)
        }

        return requireNotNull(referrerClient)
    }

    /* HELPERS */

    fun hasStoredReferrer(context: Context) =
        PreferencesStore.get(context).contains(KEY_REFERRER)

    fun getStoredReferrer(context: Context) = runCatching {
        // A missing key gives null, and a parse failure is caught and also yields null.
        return@runCatching PreferencesStore.get(context).getString(KEY_REFERRER, null)?.let {
            JsonParser.parseObject<ConnectionInfo>(it)
        }
    }.getOrNull()

    /* WORKERS */

    fun fetchAsync(context: Context): Deferred<ConnectionInfo?> = fetchAsync {
        // This runs for every non-null referrer, whether it came from storage or from the client.
        fetchReferrer(context)?.also {
            InstallReferrerRecorder.recordReferrerWhenReady(context)
        }
    }

    /**
     * Any exception along the way becomes a null result.
     */
    private suspend fun fetchReferrer(context: Context): ConnectionInfo? = runCatching {
        return@runCatching when {
            hasStoredReferrer(context) -> getStoredReferrer(context)
            else -> getClient(context).use {
                // installReferrer is read inside use. A mapping failure gives null, and that null
                // is still passed to storeReferrer.
                runCatching { InstallReferrerMapper.toReferrerInfo(installReferrer) }.getOrNull()
            }.also { storeReferrer(context, it) }
        }
    }.getOrNull()

    /* STORAGE */

    private fun storeReferrer(context: Context, referrer: ConnectionInfo?) {
        PreferencesStore.get(context).edit().also {
            it.putJson(KEY_REFERRER, referrer)
        }.apply()
    }

    /* DATA */

    private const val KEY_REFERRER = "installReferrer"

}
