/*
 * Reverse-geocodes coordinates as a suspending call, using the blocking lookup below API 33 and
 * the listener-based lookup from API 33.
 */
package com.zenvovel.ads

import android.location.Address
import android.location.Geocoder
import android.os.Build
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Suppress("DEPRECATION")
internal suspend fun Geocoder.geocodeSuspend(
    latitude: Double,
    longitude: Double,
    maxResults: Int
): List<Address>? = suspendCoroutine { cont ->
    if (Build.VERSION.SDK_INT < 33) {
        // The deprecated overload is synchronous, so it blocks the calling thread until the lookup
        // finishes.
        cont.resume(getFromLocation(latitude, longitude, maxResults))
    } else {
        // From API 33 the results are delivered to a listener
        getFromLocation(latitude, longitude, maxResults, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                cont.resume(addresses)
            }

            override fun onError(errorMessage: String?) {
                // An error resumes with null instead of throwing, so callers see a failed lookup
                // as a null result.
                cont.resume(null)
            }
        })
    }
}
