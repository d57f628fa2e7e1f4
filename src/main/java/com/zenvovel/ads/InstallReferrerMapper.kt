/*
 * Converts Play install referrer details into a ConnectionInfo.
 */
package com.zenvovel.ads

import com.android.installreferrer.api.ReferrerDetails
import java.util.Date

internal object InstallReferrerMapper {

    /**
     * Timestamps arrive in seconds; multiplying by 1000 gives the milliseconds Date expects, so 5
     * becomes Date(5000).
     */
    fun toReferrerInfo(details: ReferrerDetails) =
        ConnectionInfo(
            clickTimestamp = Date(details.referrerClickTimestampSeconds * 1000),
            installBeginTimestamp = Date(details.installBeginTimestampSeconds * 1000),
            installReferrer = details.installReferrer,
            installVersion = details.installVersion,
        )

}
