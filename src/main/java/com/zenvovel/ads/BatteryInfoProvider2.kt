/*
 * Reads battery values from two sources in order, BatteryProvider first and BatteryInfoProvider
 * second, and takes the first non-null value for each property.
 */
package com.zenvovel.ads

import android.content.Context
import com.zenvovel.ads.battery.BatteryHealth
import com.zenvovel.ads.battery.BatteryPlugged
import com.zenvovel.ads.battery.BatteryStatus

internal class BatteryInfoProvider2(context: Context) : BatteryDataSource {

    private val sources = listOf(
        BatteryProvider(context),
        BatteryInfoProvider(context)
    )

    /**
     * The sequence is lazy, so the second source is read only when the first gives null or throws.
     */
    private fun getSources() = sources.asSequence()

    /**
     * Each getter reads the sources again on every access; an exception counts as no value, and
     * the result is null when both sources fail.
     */
    override val plugged: BatteryPlugged? get() = getSources().mapNotNull {
        runCatching { it.plugged }.getOrNull()
    }.firstOrNull()

    override val level: Int? get() = getSources().mapNotNull {
        runCatching { it.level }.getOrNull()
    }.firstOrNull()

    override val temperature: Int? get() = getSources().mapNotNull {
        runCatching { it.temperature }.getOrNull()
    }.firstOrNull()

    override val health: BatteryHealth? get() = getSources().mapNotNull {
        runCatching { it.health }.getOrNull()
    }.firstOrNull()

    override val status: BatteryStatus? get() = getSources().mapNotNull {
        runCatching { it.status }.getOrNull()
    }.firstOrNull()

}
