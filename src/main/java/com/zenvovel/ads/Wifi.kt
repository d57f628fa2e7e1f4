package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/**
 * Wifi information
 *
 * @property bssid physical address of the wifi router (mac of router, not of the device)
 * @property frequency radio frequency of the wifi station
 * @property rssi received signal strength indication
 * @property ssid name of the wifi network
 */
data class Wifi(

    @SerializedName("bssid")
    val bssid: String?,

    @SerializedName("frequency")
    val frequency: Int?,

    @SerializedName("rssi")
    val rssi: Int?,

    @SerializedName("ssid")
    val ssid: String?

)
