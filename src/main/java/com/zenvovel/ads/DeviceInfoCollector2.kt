/*
 * Reads battery data into a BatteryInfo, returning null instead of throwing when any read fails.
 */
package com.zenvovel.ads

import android.content.Context

object DeviceInfoCollector2 {

    fun collect(context: Context): BatteryInfo? {
        return runCatching {
            BatteryInfoProvider2(context).run { BatteryInfo(temperature, health, level, plugged, status) }
        }.getOrNull()
    }


}
