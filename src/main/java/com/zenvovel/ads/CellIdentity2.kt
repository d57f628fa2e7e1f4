/*
 * Gson-mapped holder for the "cid" field, null when absent from the JSON.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

internal data class CellIdentity2(
    @SerializedName("cid") val cid: Long?
)
