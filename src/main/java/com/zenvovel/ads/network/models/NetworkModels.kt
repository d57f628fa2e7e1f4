/*
 * Defines enums for the connection kind, which Gson serializes under lowercase names, and for the
 * cell radio technology, which is mapped from TelephonyManager network type constants.
 */
package com.zenvovel.ads.network.models

import android.telephony.TelephonyManager
import com.google.gson.annotations.SerializedName

enum class NetworkType {
    @SerializedName("bluetooth") BLUETOOTH,
    @SerializedName("cellular") CELLULAR,
    @SerializedName("ethernet") ETHERNET,
    @SerializedName("wifi") WIFI,
}

/**
 * The radio technology of the data connection, which tells which Ec/Io reading applies.
 */
enum class CellNetworkType {
    CDMA,
    EVDO,
    OTHER;

    companion object {
        fun from(networkType: Int) = when (networkType) {
            // 1xRTT counts as CDMA and the three EVDO revisions count as EVDO; every other
            // constant, including unknown ones, gives OTHER.
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT -> CDMA
            TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B -> EVDO
            else -> OTHER
        }
    }
}
