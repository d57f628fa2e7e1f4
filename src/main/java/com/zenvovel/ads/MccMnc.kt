/*
 * Splits a network operator string into MCC and MNC, falling back to an all-null pair when reading
 * the operator throws.
 */
package com.zenvovel.ads

import android.telephony.TelephonyManager

data class MccMnc(
    val mcc: String?,
    val mnc: String?,
) {

    companion object {

        val empty: MccMnc = MccMnc(null, null)

        fun fromTelephony(telephonyManager: TelephonyManager) =
            runCatching { parse(telephonyManager.networkOperator) }.getOrDefault(empty)

        fun parse(value: String): MccMnc {
            // The split sits at three or fewer characters, so "31041" gives "310" and "41", while
            // "31" gives "31" and "".
            val delimiter = value.take(3).length
            val mcc = value.substring(0, delimiter)
            val mnc = value.substring(delimiter)
            return MccMnc(mcc, mnc)
        }

    }

}
