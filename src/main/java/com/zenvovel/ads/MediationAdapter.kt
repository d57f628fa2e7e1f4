/*
 * Gson-serialized description of a mediation adapter: its id, adapter version and optional network
 * version.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

data class MediationAdapter(
    @SerializedName("id")
    private val id: String,
    @SerializedName("networkVersion")
    private val networkVersion: String?,
    @SerializedName("version")
    private val version: String,
)
