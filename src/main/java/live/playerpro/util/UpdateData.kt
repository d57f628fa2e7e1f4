/*
 * Holds update details that Gson maps from the JSON keys named in each SerializedName annotation;
 * every field has a Kotlin default.
 */
package live.playerpro.util

import com.google.gson.annotations.SerializedName

public data class UpdateData(
        @SerializedName(value = "version")
        public val version: Int = 0,
        @SerializedName(value = "versionName")
        public val versionName: String = "",
        @SerializedName(value = "changes")
        public val changes: String? = "",
        @SerializedName(value = "mandatory")
        public val mandatory: Boolean = true,
        @SerializedName(value = "url")
        public val url: String = "",
)
