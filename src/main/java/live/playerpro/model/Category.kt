/*
 * Model for a content category, read by Gson under full or short JSON keys. The type enum and the
 * refresh flag pass through custom adapters, and computed flags classify the category for display.
 * Because every parameter has a default, a no-argument constructor exists, so keys missing from
 * the JSON keep these defaults.
 */
package live.playerpro.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import live.playerpro.model.enums.CategoryShuffleType
import live.playerpro.model.enums.CategoryViewType
import live.playerpro.util.gson.EnumDeserializer
import live.playerpro.util.gson.IntToBooleanAdapter

data class Category(
    @SerializedName(value = "id", alternate = ["a", "category_id"]) var id: Int = 0,
    @SerializedName(value = "name", alternate = ["b", "category_name"]) var name: String = "",
    @SerializedName(value = "type", alternate = ["c"])
    @JsonAdapter(EnumDeserializer::class)
    var type: CategoryViewType = CategoryViewType.NORMAL,
    @SerializedName(value = "shuffle", alternate = ["d"])
    @JsonAdapter(EnumDeserializer::class)
    var shuffle: CategoryShuffleType = CategoryShuffleType.NO,
    @SerializedName(value = "refresh", alternate = ["e"])
    @JsonAdapter(IntToBooleanAdapter::class)
    var supportRefresh: Boolean = true,
) {
    /**
     * True for a CONTINUE_WATCHING type or for id 1005, so a NORMAL category with id 1005 still
     * counts.
     */
    val isContinueWatching: Boolean
        get() = type == CategoryViewType.CONTINUE_WATCHING || id == CONTINUE_WATCHING_ID

    /**
     * True for a WATCH_LATER type or for id 1004, whatever the type.
     */
    val isWatchLater: Boolean
        get() = type == CategoryViewType.WATCH_LATER || id == WATCH_LATER_ID

    val isTop: Boolean
        get() = type == CategoryViewType.TOP

    val isTopLand: Boolean
        get() = type == CategoryViewType.TOP_LAND

    val isLand: Boolean
        get() = type == CategoryViewType.LAND

    val isNormal: Boolean
        get() = type == CategoryViewType.NORMAL

    /**
     * Reserved ids that mark the two special lists even when the type field says otherwise.
     */
    companion object {
        const val WATCH_LATER_ID = 1004
        const val CONTINUE_WATCHING_ID = 1005
    }
}
