/*
 * Holds one series record that Gson builds from JSON and that Android passes between components as
 * a Parcelable. Each JSON field is accepted under its main key or any of its alternate keys, and
 * `pinned` is read through `IntToBooleanAdapter`. `writeToParcel` writes the fields in a fixed
 * order, and the private `Parcel` constructor reads them back in that same order. Any change to
 * one must be made to the other as well. Seasons are nested inline: each one writes itself, then
 * is rebuilt through its own creator.
 */
package live.playerpro.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import live.playerpro.util.gson.IntToBooleanAdapter

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any key
 * missing from the JSON keeps its default.
 */
data class Serie(
    @SerializedName(value = "id", alternate = ["a", "series_id"]) override val id: Int = 0,
    @SerializedName(value = "name", alternate = ["b"]) override val name: String = "",
    @SerializedName(value = "poster", alternate = ["c", "cover"]) override val poster: String = "",
    @SerializedName(value = "backdrop", alternate = ["d"]) override val backdrop: String = "",
    @SerializedName(value = "overview", alternate = ["e", "plot"]) override val overview: String = "",
    @SerializedName(value = "releaseDate", alternate = ["f"]) override val releaseDate: String = "",
    @SerializedName(value = "categories", alternate = ["g"]) override var categoryList: List<Int> = listOf(),
    @SerializedName(value = "pinned", alternate = ["h"]) @JsonAdapter(IntToBooleanAdapter::class) override var pinned: Boolean = false,
    @SerializedName(value = "tags", alternate = ["i"]) override var tags: String = "",
    @SerializedName(value = "tmdb", alternate = ["j"]) override var tmdbId: Int = 0,
    @SerializedName("category_id") var categoryId: Int = 0,
    @SerializedName("rating5_based") var rating: Float = 0f,
    val runtime: Int = 0,
    val seasonList: List<Season> = listOf()
) : Vod(), Parcelable {
    /**
     * Reads must match the write order in `writeToParcel` exactly. A shifted field would misread
     * every field after it.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readInt(),
        name = parcel.readString()!!,
        poster = parcel.readString()!!,
        backdrop = parcel.readString()!!,
        overview = parcel.readString()!!,
        releaseDate = parcel.readString()!!,
        categoryList = mutableListOf<Int>().apply {
            // Lists are length-prefixed: the categories [3, 7] travel as 2, 3, 7.
            repeat(parcel.readInt()) {
                this += parcel.readInt()
            }
        },
        pinned = parcel.readInt() != 0,
        tags = parcel.readString()!!,
        tmdbId = parcel.readInt(),
        categoryId = parcel.readInt(),
        rating = parcel.readFloat(),
        runtime = parcel.readInt(),
        seasonList = mutableListOf<Season>().apply {
            // Seasons were written inline, with no class-name header, so they are read back with
            // the creator directly rather than `readParcelable`.
            repeat(parcel.readInt()) {
                this += parcelableCreator<Season>().createFromParcel(parcel)
            }
        }
    )

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(poster)
        parcel.writeString(backdrop)
        parcel.writeString(overview)
        parcel.writeString(releaseDate)
        parcel.writeInt(categoryList.size)
        for (i in categoryList) {
            parcel.writeInt(i)
        }
        // Booleans travel as 1 or 0 and are read back with `!= 0`.
        parcel.writeInt(if (pinned) 1 else 0)
        parcel.writeString(tags)
        parcel.writeInt(tmdbId)
        parcel.writeInt(categoryId)
        parcel.writeFloat(rating)
        parcel.writeInt(runtime)

        parcel.writeInt(seasonList.size)
        for (i in seasonList) {
            i.writeToParcel(parcel, flags)
        }
    }

    final override fun describeContents() = 0

    class Creator : Parcelable.Creator<Serie> {
        override fun createFromParcel(parcel: Parcel): Serie {
            return Serie(parcel)
        }

        override fun newArray(size: Int): Array<Serie?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Serie> = Creator()
    }
}
