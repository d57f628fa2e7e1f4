/*
 * Gets a location from the first available provider, fused before last-known, and caches it; if no
 * result comes back or a call throws, the cached location is returned.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Location

internal object LocationFetcher {

    fun findProvider(context: Context): BaseLocationProvider? = listOf(
        FusedLocationProvider(context),
        LastKnownLocationProvider(context),
    ).firstOrNull { it.isAvailable() }

    suspend fun getLocation(context: Context) = runCatching { requestLocation(context) }
        .getOrNull() ?: LocationCache.getCachedLocation(context)

    private suspend fun requestLocation(context: Context): Location? {
        val provider = findProvider(context) ?: return null
        // Null results are not cached.
        return provider.getLastLocation()?.also {  location ->
            LocationCache.saveLocation(context, location)
        }
    }

}
