/*
 * Holds the stored IAB TC string, which Gson writes under the key tcString.
 */
package com.zenvovel.ads.consent.models

import com.google.gson.annotations.SerializedName

data class ConsentData(
    @SerializedName("tcString") val tcString: String,
)
