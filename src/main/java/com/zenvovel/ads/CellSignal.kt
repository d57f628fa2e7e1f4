package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/**
 * Cellular signal metrics.
 */
internal data class CellSignal(
    @SerializedName("asu")
    private val asu: Int?,

    @SerializedName("ber")
    private val ber: Int?,

    @SerializedName("cqi")
    private val cqi: Int?,

    @SerializedName("ecio")
    private val ecio: Int?,

    @SerializedName("evdoSnr")
    private val evdoSnr: Int?,

    @SerializedName("level")
    private val level: Int?,

    @SerializedName("rsrp")
    private val rsrp: Int?,

    @SerializedName("rsrq")
    private val rsrq: Int?,

    @SerializedName("rssi")
    private val rssi: Int?,

    @SerializedName("rssnr")
    private val rssnr: Int?,

    @SerializedName("ta")
    private val ta: Int?
)
