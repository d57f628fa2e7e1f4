/*
 * Turns BatteryManager integer constants for health, plug source and charging status into enums
 * whose @SerializedName values Gson writes. Each enum keeps its platform constant private and
 * finds an entry through from(), a linear search.
 */
package com.zenvovel.ads.battery

import android.os.BatteryManager
import com.google.gson.annotations.SerializedName

enum class BatteryHealth(private val value: Int) {
    @SerializedName("cold") COLD(BatteryManager.BATTERY_HEALTH_COLD),
    @SerializedName("dead") DEAD(BatteryManager.BATTERY_HEALTH_DEAD),
    @SerializedName("good") GOOD(BatteryManager.BATTERY_HEALTH_GOOD),
    @SerializedName("overheat") OVERHEAT(BatteryManager.BATTERY_HEALTH_OVERHEAT),
    @SerializedName("overVoltage") OVER_VOLTAGE(BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE),
    @SerializedName("failure") FAILURE(BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE);

    companion object {
        /**
         * BATTERY_HEALTH_UNKNOWN has no entry, so it and any other unlisted code give null.
         */
        fun from(value: Int) = entries.firstOrNull { it.value == value }
    }
}

enum class BatteryPlugged(private val value: Int) {
    @SerializedName("ac") AC(BatteryManager.BATTERY_PLUGGED_AC),
    @SerializedName("usb") USB(BatteryManager.BATTERY_PLUGGED_USB),
    @SerializedName("wireless") WIRELESS(BatteryManager.BATTERY_PLUGGED_WIRELESS),
    /**
     * A plug value of 0 means no power source, so it maps to UNPLUGGED.
     */
    @SerializedName("unplugged") UNPLUGGED(0);

    companion object {
        /**
         * Values with no entry, such as a dock source or combined bits, give null.
         */
        fun from(value: Int) = entries.firstOrNull { it.value == value }
    }
}

enum class BatteryStatus(private val value: Int) {
    @SerializedName("charging") CHARGING(BatteryManager.BATTERY_STATUS_CHARGING),
    @SerializedName("discharging") DISCHARGING(BatteryManager.BATTERY_STATUS_DISCHARGING),
    @SerializedName("full") FULL(BatteryManager.BATTERY_STATUS_FULL),
    @SerializedName("notCharging") NOT_CHARGING(BatteryManager.BATTERY_STATUS_NOT_CHARGING);

    companion object {
        /**
         * BATTERY_STATUS_UNKNOWN has no entry here and maps to null.
         */
        fun from(value: Int) = entries.firstOrNull { it.value == value }
    }
}
