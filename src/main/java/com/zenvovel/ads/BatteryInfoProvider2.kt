package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.battery.BatteryHealth
import com.zenvovel.ads.battery.BatteryPlugged
import com.zenvovel.ads.battery.BatteryStatus

internal class BatteryInfoProvider2(context: Context) : BatteryDataSource {

    /**
     * Order is priority: BatteryInfoProvider is consulted only when BatteryProvider returns null
     * or throws.
     */
    private val sources = listOf(
        BatteryProvider(context),
        BatteryInfoProvider(context)
    )

    /**
     * A sequence keeps the lookup lazy, so later sources are never queried once one answers.
     */
    private fun getSources() = sources.asSequence()

    override fun getPlugged(): BatteryPlugged? = getSources().mapNotNull {
        runCatching { it.getPlugged() }.getOrNull()
    }.firstOrNull()

    override fun getLevel(): Int? = getSources().mapNotNull {
        runCatching { it.getLevel() }.getOrNull()
    }.firstOrNull()

    override fun getTemperature(): Int? = getSources().mapNotNull {
        runCatching { it.getTemperature() }.getOrNull()
    }.firstOrNull()

    override fun getHealth(): BatteryHealth? = getSources().mapNotNull {
        runCatching { it.getHealth() }.getOrNull()
    }.firstOrNull()

    override fun getStatus(): BatteryStatus? = getSources().mapNotNull {
        runCatching { it.getStatus() }.getOrNull()
    }.firstOrNull()

}
