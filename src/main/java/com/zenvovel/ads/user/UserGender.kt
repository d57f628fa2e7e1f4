/*
 * Gender values that serialize in lowercase. from matches a constant name ignoring case, and maps
 * null or any unmatched text, such as "f", to UNKNOWN.
 */
package com.zenvovel.ads.user

import com.google.gson.annotations.SerializedName

enum class UserGender {
    @SerializedName("female") FEMALE,
    @SerializedName("male") MALE,
    @SerializedName("unknown") UNKNOWN;

    companion object {
        fun from(value: String?) = entries.firstOrNull { it.name.equals(value, true) } ?: UNKNOWN
    }
}
