/*
 * Builds a UserLocation from a supplied or freshly fetched Location, optionally adding a
 * reverse-geocoded address. Work happens only when ConsentManager allows location collection.
 * Missing consent, no available location or any thrown exception all return null instead of
 * propagating.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import com.zenvovel.ads.consent.ConsentManager
import java.util.Date
import java.util.Locale

internal object LocationHelper {

    suspend fun getLocationInfo(
        context: Context,
        location: Location?,
        withReverseGeocoding: Boolean
    ): UserLocation? = runCatching {
        require(ConsentManager.canCollectLocation(context))
        // A caller-supplied location takes precedence, and LocationFetcher is queried only when it
        // is null. If both are null, requireNotNull throws and the function returns null.
        val currentLocation = requireNotNull(location ?: LocationFetcher.getLocation(context))

        val currentLatitude = currentLocation.latitude
        val currentLongitude = currentLocation.longitude

        // When reverse geocoding is off or fails, address is null, so every address-derived field
        // below is null while the coordinates are still filled in.
        val address = when {
            withReverseGeocoding -> reverseGeocode(context, currentLatitude, currentLongitude)
            else -> null
        }

        UserLocation(
            accuracy = UserLocation.Accuracy(
                horizontal = currentLocation.accuracy,
                vertical = currentLocation.verticalAccuracyMeters
            ),
            adminArea = address?.adminArea,
            altitude = currentLocation.altitude,
            bearing = currentLocation.bearing,
            city = address?.locality,
            country = address?.countryCode,
            date = Date(currentLocation.time),
            feature = address?.featureName,
            latitude = currentLatitude,
            longitude = currentLongitude,
            postalCode = address?.postalCode,
            provider = currentLocation.provider,
            speed = UserLocation.Speed(
                accuracy = currentLocation.speedAccuracyMetersPerSecond,
                value = currentLocation.speed
            ),
            subAdminArea = address?.subAdminArea,
            subLocality = address?.subLocality,
            subThoroughfare = address?.subThoroughfare,
            thoroughfare = address?.thoroughfare,
        )
    }.getOrNull()

    private suspend fun reverseGeocode(
        context: Context,
        latitude: Double,
        longitude: Double
    ): Address? {
        // The lookup uses Locale.US and asks for at most one result. An exception or an empty list
        // both give null.
        return runCatching {
            val geocoder = Geocoder(context, Locale.US)
                .geocodeSuspend(latitude, longitude, 1)
            geocoder?.firstOrNull()
        }.getOrNull()
    }

}
