package com.zenvovel.ads

import android.content.Context
import android.location.Location

/**
 * Delegates collecting device data, optionally with a location, into the given request.
 */
internal object LocationReporter {

    /**
     * The defaults are no location and overwrite enabled.
     */
    suspend fun reportLocation(
        base: BaseRequest,
        context: Context,
        location: Location? = null,
        overwrite: Boolean = true,
    ) = DataCollector.collectInto(base, context, location, overwrite)
}

internal suspend fun BaseRequest.reportLocation(context: Context, forced: Boolean) =
    LocationReporter.reportLocation(this, context, overwrite = forced)
