/*
 * Drains a response body into a NullSink and returns the number of bytes read.
 */
package com.zenvovel.ads

import okhttp3.ResponseBody

internal fun ResponseBody.countBytes() =
    source().readAll(NullSink())
