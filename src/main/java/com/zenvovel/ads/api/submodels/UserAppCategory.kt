/*
 * Maps the ApplicationInfo category constants to enum entries whose @SerializedName values Gson
 * writes.
 */
package com.zenvovel.ads.api.submodels

import android.content.pm.ApplicationInfo
import com.google.gson.annotations.SerializedName

enum class UserAppCategory(private val value: Int) {
    @SerializedName("game") GAME(ApplicationInfo.CATEGORY_GAME),
    @SerializedName("audio") AUDIO(ApplicationInfo.CATEGORY_AUDIO),
    @SerializedName("video") VIDEO(ApplicationInfo.CATEGORY_VIDEO),
    @SerializedName("image") IMAGE(ApplicationInfo.CATEGORY_IMAGE),
    @SerializedName("social") SOCIAL(ApplicationInfo.CATEGORY_SOCIAL),
    @SerializedName("news") NEWS(ApplicationInfo.CATEGORY_NEWS),
    @SerializedName("maps") MAPS(ApplicationInfo.CATEGORY_MAPS),
    @SerializedName("productivity") PRODUCTIVITY(ApplicationInfo.CATEGORY_PRODUCTIVITY);

    companion object {
        /**
         * Linear search over the eight entries; CATEGORY_UNDEFINED or any other unlisted value
         * gives null rather than an exception.
         */
        fun from(value: Int) = entries.firstOrNull { it.value == value }
    }
}
