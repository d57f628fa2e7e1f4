/*
 * Copies a CellSignalStrength's readings into a CellSignal and returns null if reading any of them
 * throws. ecio is filled only when a network type is given.
 */
package com.zenvovel.ads

import android.telephony.CellSignalStrength
import com.zenvovel.ads.network.models.CellNetworkType

internal object CellSignalInfoMapper {

    fun CellSignalStrength.toSignalInfo(type: CellNetworkType?) =
        runCatching { build(type) }.getOrNull()

    private fun CellSignalStrength.build(type: CellNetworkType?) = CellSignal(
        asu = asuLevel,
        ber = ber,
        cqi = cqi,
        ecio = type?.let { ecio(it) },
        evdoSnr = evdoSnr,
        level = level,
        rsrp = rsrp,
        rssi = rssi,
        ta = ta,
        rssnr = rssnr,
        rsrq = rsrq,
    )

}
