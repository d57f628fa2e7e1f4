/*
 * Holds a device battery snapshot that Gson serializes under the given field names. Any of the
 * five fields may be null.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.battery.BatteryHealth
import com.zenvovel.ads.battery.BatteryPlugged
import com.zenvovel.ads.battery.BatteryStatus

/**
 * Battery information of the device.
 */
data class BatteryInfo internal constructor(

    @SerializedName("capacity")
    val capacity: Int?,

    @SerializedName("health")
    val health: BatteryHealth?,

    @SerializedName("level")
    val level: Int?,

    @SerializedName("plugged")
    val plugged: BatteryPlugged?,

    @SerializedName("status")
    val status: BatteryStatus?

) {

    /**
     * Prints under the name Battery, replacing the default data class string that would start with
     * BatteryInfo.
     */
    override fun toString(): String {
        return "Battery(capacity=$capacity, health=$health, level=$level, plugged=$plugged, status=$status)"
    }
}
