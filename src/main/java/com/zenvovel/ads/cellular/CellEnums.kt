/*
 * Names cellular connection states and radio types for Gson output. CellConnection wraps
 * CellInfo's connection-status constants; CellType carries no platform value.
 */
package com.zenvovel.ads.cellular

import android.telephony.CellInfo
import com.google.gson.annotations.SerializedName

enum class CellConnection(private val status: Int) {
    @SerializedName("none") NONE(CellInfo.CONNECTION_NONE),
    @SerializedName("primary") PRIMARY(CellInfo.CONNECTION_PRIMARY_SERVING),
    @SerializedName("secondary") SECONDARY(CellInfo.CONNECTION_SECONDARY_SERVING);

    companion object {
        /**
         * CONNECTION_UNKNOWN and any other unlisted status give null.
         */
        fun fromStatus(status: Int) = entries.firstOrNull { it.status == status }
    }
}

enum class CellType {
    @SerializedName("cdma") CDMA,
    @SerializedName("gsm") GSM,
    @SerializedName("lte") LTE,
    @SerializedName("nr") NR,
    @SerializedName("tdscdma") TDSCDMA,
    @SerializedName("wcdma") WCDMA,
}
