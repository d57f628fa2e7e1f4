package com.zenvovel.ads.mediation.models

import com.google.gson.annotations.SerializedName
import com.zenvovel.ads.models.Extras

/**
 * @property name class name of the adapter
 */
data class NetworkConfig(
    @SerializedName("name") val name: String,
    @SerializedName("extras") val extras: Extras?,
)
