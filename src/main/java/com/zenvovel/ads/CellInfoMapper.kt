/*
 * Converts an Android CellInfo into CellData by reading connection status, identity, signal
 * strength and radio type from whichever concrete CellInfo subclass it is. Each part is null when
 * the API level or subclass does not provide it. parseCellInfo wraps the build so that any thrown
 * exception yields null instead of CellData.
 */
package com.zenvovel.ads

import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoTdscdma
import android.telephony.CellInfoWcdma
import com.zenvovel.ads.cellular.CellConnection
import com.zenvovel.ads.cellular.CellType
import com.zenvovel.ads.network.models.CellNetworkType

internal object CellInfoMapper {
    private fun buildCellData(info: CellInfo, type: CellNetworkType?): CellData {
        val conn = when {
            // cellConnectionStatus is read only from API 28 (P), so on older versions the
            // connection is null. A null status also skips CellConnection.fromStatus.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> info.cellConnectionStatus
            else -> null
        }.let {
            (it ?: return@let null).let { status ->
                CellConnection.fromStatus(
                    status
                )
            }
        }

        val identity = when {
            info is CellInfoCdma -> info.cellIdentity
            info is CellInfoGsm -> info.cellIdentity
            info is CellInfoLte -> info.cellIdentity
            // The version check is evaluated first, so the NR and TD-SCDMA classes are
            // type-checked only on API 29 (Q) and above.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr -> info.cellIdentity
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoTdscdma -> info.cellIdentity
            info is CellInfoWcdma -> info.cellIdentity
            else -> null
        }

        val cellIdentity = if (identity != null) IdentityFactory.resolveIdentity(identity) else null

        val signal = when {
            info is CellInfoCdma -> info.cellSignalStrength
            info is CellInfoGsm -> info.cellSignalStrength
            info is CellInfoLte -> info.cellSignalStrength
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr -> info.cellSignalStrength
            info is CellInfoWcdma -> info.cellSignalStrength
            else -> null
        }?.let { with(CellSignalInfoMapper) { it.toSignalInfo(type) } }

        val cellType = when {
            info is CellInfoCdma -> CellType.CDMA
            info is CellInfoGsm -> CellType.GSM
            info is CellInfoLte -> CellType.LTE
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoNr -> CellType.NR
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && info is CellInfoTdscdma -> CellType.TDSCDMA
            info is CellInfoWcdma -> CellType.WCDMA
            else -> null
        }

        return CellData(conn, cellIdentity, signal, cellType)
    }

    fun parseCellInfo(info: CellInfo, type: CellNetworkType?): CellData? {
        return runCatching {
            buildCellData(info, type)
        }.getOrNull()
    }
}
