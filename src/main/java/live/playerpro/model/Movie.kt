/*
 * Holds one movie entry that Gson builds from JSON and that Android can pass between components as
 * a Parcelable. Each JSON-facing property accepts its long key or an alternate key, and the
 * defaults fill in any key that is absent. writeToParcel flattens the properties into the parcel
 * in a fixed order, and Creator reads them back in that same order. The CREATOR field in the
 * companion object is how the platform finds Creator when it rebuilds a Movie.
 */
package live.playerpro.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import live.playerpro.util.gson.IntToBooleanAdapter

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. The
 * properties url and runtime have no annotation, so Gson matches them by their own names.
 */
data class Movie(
    @SerializedName(value = "id", alternate = ["a", "stream_id"])
    override val id: Int = 0,
    @SerializedName(value = "name", alternate = ["b"])
    override var name: String = "",
    @SerializedName(value = "poster", alternate = ["c", "stream_icon"])
    override var poster: String = "",
    @SerializedName(value = "backdrop", alternate = ["d"])
    override var backdrop: String = "",
    @SerializedName(value = "overview", alternate = ["e"])
    override var overview: String = "",
    @SerializedName(value = "release", alternate = ["f"])
    override var releaseDate: String = "",
    @SerializedName(value = "categories", alternate=["g"])
    override var categoryList: List<Int> = listOf(),
    @JsonAdapter(IntToBooleanAdapter::class)
    @SerializedName(value = "pinned", alternate=["h"])
    override var pinned: Boolean = false,
    @SerializedName(value = "tags", alternate=["i"])
    override var tags: String = "",
    @SerializedName(value = "tmdb", alternate=["j"])
    override var tmdbId: Int = 0,
    @SerializedName(value = "language", alternate=["k"])
    var language: Int = 1,
    @SerializedName(value = "quality", alternate=["l"])
    var quality: String = "",
    var url: String = "",
    var runtime: Int = 0,
    @SerializedName("rating5_based")
    var rating: Float = 0f,
    @SerializedName("container_extension")
    var extension: String = "",
    @SerializedName("category_id")
    var categoryId: Int = 0,
) : Vod(), Parcelable {

    /**
     * Reads values strictly in the order writeToParcel writes them, so adding, removing or
     * reordering a property means changing both methods together.
     */
    class Creator : Parcelable.Creator<Movie> {
        override fun createFromParcel(parcel: Parcel): Movie {
            val id = parcel.readInt()
            val name = parcel.readString()
            val poster = parcel.readString()
            val backdrop = parcel.readString()
            val overview = parcel.readString()
            val releaseDate = parcel.readString()
            // The list length comes first so the loop knows how many ints follow. For example, a
            // list of 3 and 7 is stored as 2, 3, 7.
            val categoryListSize = parcel.readInt()
            val categoryList = ArrayList<Int>(categoryListSize)
            for (i in 0 until categoryListSize) {
                categoryList.add(parcel.readInt())
            }
            // The flag is stored as 1 or 0, and any nonzero value counts as true.
            val pinned = parcel.readInt() != 0
            val tags = parcel.readString()
            val tmdbId = parcel.readInt()
            val language = parcel.readInt()
            val quality = parcel.readString()
            val url = parcel.readString()
            val runtime = parcel.readInt()
            val rating = parcel.readFloat()
            val extension = parcel.readString()
            val categoryId = parcel.readInt()

            // The string properties are non-null, so each value read is asserted non-null. A
            // parcel that holds a null string in one of these slots throws a NullPointerException
            // here.
            return Movie(
                id = id,
                name = name!!,
                poster = poster!!,
                backdrop = backdrop!!,
                overview = overview!!,
                releaseDate = releaseDate!!,
                categoryList = categoryList,
                pinned = pinned,
                tags = tags!!,
                tmdbId = tmdbId,
                language = language,
                quality = quality!!,
                url = url!!,
                runtime = runtime,
                rating = rating,
                extension = extension!!,
                categoryId = categoryId
            )
        }

        /**
         * Returns an empty array of the requested size that the platform fills in.
         */
        override fun newArray(size: Int): Array<Movie?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Movie> = Creator()
    }

    /**
     * Returns 0 because the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(poster)
        dest.writeString(backdrop)
        dest.writeString(overview)
        dest.writeString(releaseDate)
        // The size is written before the elements so the reader can rebuild the list exactly.
        dest.writeInt(categoryList.size)
        for (element in categoryList) {
            dest.writeInt(element)
        }
        // Stores the Boolean as an int, which the reader turns back into a Boolean.
        dest.writeInt(if (pinned) 1 else 0)
        dest.writeString(tags)
        dest.writeInt(tmdbId)
        dest.writeInt(language)
        dest.writeString(quality)
        dest.writeString(url)
        dest.writeInt(runtime)
        dest.writeFloat(rating)
        dest.writeString(extension)
        dest.writeInt(categoryId)
    }
}
