/*
 * Finds mediation adapters by class name and initializes them, remembering which succeeded.
 * loadAdapter reads an object's INSTANCE field by reflection and caches it. initializeAdapter
 * skips names already recorded, runs initialize under a ten-second timeout and records the name
 * only on success. initializeAdapters runs that for every config through mapAsync on the Main
 * dispatcher, while loadAdapters only fills the cache from the metadata's mediation keys.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.extensions.emptyExtras
import com.zenvovel.ads.extensions.mapAsync
import com.zenvovel.ads.logging.Logger
import com.zenvovel.ads.mediation.MediationAdapter
import com.zenvovel.ads.mediation.models.NetworkConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withTimeout

internal object AdapterInitializer {

    /**
     * Names whose initialize completed; a failed or timed-out name is never added, so a later call
     * tries it again.
     */
    private val initializedAdapters = mutableSetOf<String>()
    private val adapterCache = mutableMapOf<String, MediationAdapter>()

    fun getAdapters() = adapterCache

    suspend fun initializeAdapter(context: Context, config: NetworkConfig): Boolean {
        // Check if the adapter is already initialized
        if (initializedAdapters.contains(config.name)) {
            return true
        }

        // Load the adapter instance
        val adapter = loadAdapter(config.name) ?: return false

        // Initialize the adapter
        val logger = Logger(config.name.substringAfterLast('.', config.name))

        return try {
            // networkVersion is wrapped in runCatching so a throwing getter logs null instead of
            // failing initialization.
            logger.i("Initializing adapter (version = ${adapter.version}, networkVersion = ${runCatching { adapter.networkVersion }.getOrNull()})")

            // Initialize the adapter with a timeout
            withTimeout(10000L) {
                adapter.initialize(context, config.extras ?: emptyExtras())
            }

            initializedAdapters.add(config.name)

            logger.i("Adapter initialized")
            true
        } catch (ex: Throwable) {
            logger.e("Adapter failed to initialize", ex)
            false
        }
    }

    suspend fun initializeAdapters(context: Context, configs: List<NetworkConfig>) =
        configs.mapAsync(Dispatchers.Main) {
            initializeAdapter(context, it)
        }

    fun loadAdapters(context: Context) {
        AdsMetadata.obtain(context).mediationKeys?.forEach {
            loadAdapter(it)
        }
    }

    private fun loadAdapter(name: String): MediationAdapter? {
        // runCatching is inline, so the returns inside exit loadAdapter itself; any other
        // exception becomes null.
        return runCatching {
            // Check if adapter is in cache
            adapterCache[name]?.let { return it }

            // Try to access the adapter via the Kotlin object instance
            val adapter = runCatching {
                // A missing class, a missing INSTANCE field or a value that is not a
                // MediationAdapter all make adapter null.
                val adapterClass = Class.forName(name)
                val instanceField = adapterClass.getField("INSTANCE")
                instanceField.get(null) as MediationAdapter
            }.getOrNull()

            // Log a warning if the adapter is not found
            if (adapter == null) {
                ZenvovelLog.w("Adapter not found: $name")
                return null
            }

            // Cache the adapter instance
            adapterCache[name] = adapter

            adapter
        }.getOrNull()
    }

}
