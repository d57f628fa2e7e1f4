/*
 * Holds a channel category as Gson reads it, accepting the long key, a single letter or the
 * category_ prefixed names.
 */
package live.playerpro.model

import com.google.gson.annotations.SerializedName

data class ChannelCategory(
    @SerializedName(value = "id", alternate = ["a", "category_id"])
    val id: Int = 0,
    @SerializedName(value = "name", alternate = ["b", "category_name"])
    val name: String = "",
    @SerializedName(value = "type", alternate = ["c"])
    val type: String = "",
    @SerializedName(value = "order", alternate = ["d"])
    val order: String = ""
)
