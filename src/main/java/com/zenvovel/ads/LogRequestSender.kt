/*
 * Wraps extras in a LogRequest, calls its non-forced reportLocation, then returns that same
 * request.
 */
package com.zenvovel.ads

import android.content.Context

import com.zenvovel.ads.models.Extras

/** @suppress */
object LogRequestSender {

    suspend fun sendLog(context: Context, extras: Extras?) = LogRequest(extras).also {
        it.reportLocation(
            context = context,
            forced = false
        )
    }

}
