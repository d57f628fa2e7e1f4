/*
 * Holds the Google app ID that Gson deserializes from the "appId" field.
 */
package com.zenvovel.ads

import com.google.gson.annotations.SerializedName

internal data class GoogleAppConfig(
    @SerializedName("appId") val appId: String?
) {
    override fun toString(): String = "Google(appId=$appId)"
}
