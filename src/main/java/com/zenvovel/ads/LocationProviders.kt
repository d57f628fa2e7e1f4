package com.zenvovel.ads

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.core.content.edit

internal abstract class BaseLocationProvider(protected val context: Context) {

    protected val locationManager get() = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    protected val hasPermission
        get() = context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    abstract fun isAvailable(): Boolean

    abstract suspend fun getLastLocation(): Location?
}

/** The system's fused provider (API 31 and up). */
internal class FusedLocationProvider(context: Context) : BaseLocationProvider(context) {
    override fun isAvailable() = Build.VERSION.SDK_INT >= 31 && hasPermission &&
            locationManager?.allProviders?.contains(LocationManager.FUSED_PROVIDER) == true

    @SuppressLint("MissingPermission", "InlinedApi")
    override suspend fun getLastLocation() = locationManager?.getLastKnownLocation(LocationManager.FUSED_PROVIDER)
}

/** The newest last-known fix of all providers. */
internal class LastKnownLocationProvider(context: Context) : BaseLocationProvider(context) {
    override fun isAvailable() = hasPermission && locationManager != null

    @SuppressLint("MissingPermission")
    override suspend fun getLastLocation() = locationManager?.let { manager ->
        manager.getProviders(true).mapNotNull { runCatching { manager.getLastKnownLocation(it) }.getOrNull() }
            .maxByOrNull { it.time }
    }
}

/** The last location found, kept in the SDK's preferences. */
internal object LocationCache {
    private const val KEY = "location"

    fun getCachedLocation(context: Context): Location? = runCatching {
        val values = PreferencesStore.get(context).getString(KEY, null)!!.split(',')
        Location(values[0]).apply {
            latitude = values[1].toDouble()
            longitude = values[2].toDouble()
            time = values[3].toLong()
        }
    }.getOrNull()

    fun saveLocation(context: Context, location: Location) = PreferencesStore.get(context).edit {
        putString(KEY, "${location.provider},${location.latitude},${location.longitude},${location.time}")
    }
}
