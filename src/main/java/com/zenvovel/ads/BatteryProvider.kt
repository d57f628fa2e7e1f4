/*
 * Reports battery level and charging status from the system BatteryManager. Each value is null
 * when the service cannot be obtained, and temperature is always null.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Context.BATTERY_SERVICE
import android.os.BatteryManager
import android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY
import android.os.BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER
import android.os.BatteryManager.BATTERY_PROPERTY_STATUS
import com.zenvovel.ads.battery.BatteryStatus

internal class BatteryProvider(context: Context): BatteryInfoProvider(context) {

    /**
     * The lookup runs once. runCatching and the safe cast turn an exception or a wrong service
     * type into null, so the getters below just return null.
     */
    private val batteryManager by lazy {
        runCatching {
            context.getSystemService(BATTERY_SERVICE) as? BatteryManager
        }.getOrNull()
    }

    override val level: Int?
        get() = batteryManager?.getIntProperty(
            BATTERY_PROPERTY_CAPACITY
        )

    override val temperature: Int?
        get() = null

    /**
     * The raw status int from the system is mapped through BatteryStatus.from.
     */
    override val status: BatteryStatus?
        get() = batteryManager?.getIntProperty(
            BATTERY_PROPERTY_STATUS
        )?.let { BatteryStatus.from(it) }

}
