/*
 * Holds a consent submission for Gson serialization: the ConsentData plus the asset key, auid and
 * a udid that may be null.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.consent.models.ConsentData

internal data class ConsentRequest(
    @SerializedName("assetKey")
    private val assetKey: String,
    @SerializedName("auid")
    private val auid: String,
    @SerializedName("consent")
    private val consent: ConsentData,
    @SerializedName("udid")
    private val udid: String?,
)
