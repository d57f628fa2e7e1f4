/*
 * Reads the battery state once, on first use, from the sticky battery-changed broadcast. Its raw
 * extras are mapped to plug, health and status types and to a percentage level, and each value is
 * null when the intent is missing.
 */
package com.zenvovel.ads

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.zenvovel.ads.battery.BatteryHealth
import com.zenvovel.ads.battery.BatteryPlugged
import com.zenvovel.ads.battery.BatteryStatus

internal open class BatteryInfoProvider(context: Context) : BatteryDataSource {

    private val batteryIntent: Intent? by lazy {
        // Registering a null receiver returns only the current sticky intent, and the lazy cache
        // keeps that one snapshot for every later read.
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override val plugged: BatteryPlugged? get() = batteryIntent?.run {
        val plugged = getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        return BatteryPlugged.from(plugged)
    }

    override val level: Int? get() = runCatching {
        val intent = requireNotNull(batteryIntent)
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Example: level 45 with scale 50 gives 4500 / 50 = 90. A missing intent, a negative level
        // or a non-positive scale returns null.
        require(level >= 0 && scale > 0)
        ((level * 100).toDouble() / scale).toInt()
    }.getOrNull()

    override val health: BatteryHealth? get() = batteryIntent?.run {
        val health = getIntExtra(BatteryManager.EXTRA_HEALTH, -1)
        return BatteryHealth.from(health)
    }

    override val status: BatteryStatus? get() = batteryIntent?.run {
        val status = getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return BatteryStatus.from(status)
    }

    override val temperature: Int? get() = null

}
