package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

/**
 * cid stays null when the JSON has no "cid".
 */
internal data class CellIdentity(
    @SerializedName("cid") val cid: Long?
)
