/*
 * Creates an empty ConfigRequest, passes it with the context to LocationReporter, then returns it.
 */
package com.zenvovel.ads

import android.content.Context

internal object ContextDataLoader {

    suspend fun fetch(context: Context): ConfigRequest {
        val result = ConfigRequest()

        LocationReporter.reportLocation(result, context)

        return result
    }
}
