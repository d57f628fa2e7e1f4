/*
 * Describes the host app as a Gson-serialized record, with each property written under the key in
 * its SerializedName; installer, installReferrer, utm, version and versionName may be null.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

internal data class App(
    @SerializedName("appId")
    private val appId: String,
    @SerializedName("capabilities")
    private val capabilities: AdvertisingId,
    @SerializedName("installer")
    private val installer: String?,
    @SerializedName("installReferrer")
    val installReferrer: ConnectionInfo?,
    @SerializedName("permissions")
    private val permissions: List<String>,
    @SerializedName("sdkPlatform")
    private val sdkPlatform: String,
    @SerializedName("sdkVersion")
    private val sdkVersion: String,
    @SerializedName("utm")
    private val utm: String?,
    @SerializedName("version")
    private val version: Long?,
    @SerializedName("versionName")
    private val versionName: String?,
)
