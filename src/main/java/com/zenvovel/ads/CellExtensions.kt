package com.zenvovel.ads

import android.os.Build
import android.telephony.CellIdentityCdma
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellIdentityTdscdma
import android.telephony.CellIdentityWcdma
import android.telephony.CellSignalStrength
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthWcdma
import com.zenvovel.ads.network.models.CellNetworkType

/**
 * The id of the cell that an Android cell identity names.
 */
internal class IdentityGenerator(private val identity: Any) {
    fun generate(): Long? = when {
        identity is CellIdentityGsm -> identity.cid.toLong()
        identity is CellIdentityLte -> identity.ci.toLong()
        identity is CellIdentityWcdma -> identity.cid.toLong()
        identity is CellIdentityCdma -> identity.basestationId.toLong()
        Build.VERSION.SDK_INT >= 29 && identity is CellIdentityNr -> identity.nci
        Build.VERSION.SDK_INT >= 29 && identity is CellIdentityTdscdma -> identity.cid.toLong()
        else -> null
    }?.takeIf { it != Int.MAX_VALUE.toLong() && it != Long.MAX_VALUE }
}

// Readings that only some kinds of signal have; null for the others.

internal val CellSignalStrength.ber: Int?
    get() = if (Build.VERSION.SDK_INT >= 29 && this is CellSignalStrengthGsm) bitErrorRate else null

internal val CellSignalStrength.cqi: Int?
    get() = (this as? CellSignalStrengthLte)?.cqi

internal val CellSignalStrength.evdoSnr: Int?
    get() = (this as? CellSignalStrengthCdma)?.evdoSnr

internal val CellSignalStrength.rsrp: Int?
    get() = (this as? CellSignalStrengthLte)?.rsrp

internal val CellSignalStrength.rsrq: Int?
    get() = (this as? CellSignalStrengthLte)?.rsrq

internal val CellSignalStrength.rssnr: Int?
    get() = (this as? CellSignalStrengthLte)?.rssnr

internal val CellSignalStrength.rssi: Int?
    get() = when {
        Build.VERSION.SDK_INT >= 29 && this is CellSignalStrengthLte -> rssi
        Build.VERSION.SDK_INT >= 30 && this is CellSignalStrengthGsm -> rssi
        else -> null
    }

internal val CellSignalStrength.ta: Int?
    get() = when (this) {
        is CellSignalStrengthLte -> timingAdvance
        is CellSignalStrengthGsm -> if (Build.VERSION.SDK_INT >= 26) timingAdvance else null
        else -> null
    }

internal fun CellSignalStrength.ecio(type: CellNetworkType): Int? = when {
    this is CellSignalStrengthCdma && type == CellNetworkType.EVDO -> evdoEcio
    this is CellSignalStrengthCdma -> cdmaEcio
    Build.VERSION.SDK_INT >= 30 && this is CellSignalStrengthWcdma -> ecNo
    else -> null
}
