/*
 * Holds one channel entry as Gson reads it and lets Android pass it between components as a
 * Parcelable. Each serialized field accepts its long key or any listed alternate, such as a single
 * letter or stream_id, while headers and favorite go by their property names. writeToParcel and
 * CREATOR.createFromParcel form a pair: the reader takes values in exactly the writer's order, so
 * adding, removing or reordering a field means changing both.
 */
package live.playerpro.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Channel(
    @SerializedName(value = "id", alternate = ["a", "stream_id"])
    override val id: Int = 0,
    @SerializedName(value = "name", alternate = ["b"])
    override val name: String = "",
    @SerializedName(value = "img", alternate = ["c", "stream_icon"])
    override val image: String = "",
    @SerializedName(value = "url", alternate = ["d"])
    override val url: String = "",
    @SerializedName(value = "category", alternate = ["category_id"])
    val category: Int = 0,
    @SerializedName(value = "categories", alternate = ["e"])
    var categoryList: List<Int> = emptyList(),
    @SerializedName(value = "overview", alternate = ["f"])
    val overview: String? = "",
    @SerializedName(value = "show", alternate = ["g"])
    val show: String = "",
    @SerializedName(value = "next", alternate = ["h"])
    val nextShow: String = "",
    @SerializedName(value = "popularity", alternate = ["i"])
    val popularity: Int = 0,
    @SerializedName(value = "qlt", alternate = ["j"])
    val qlt: Int = 0,
    @SerializedName(value = "dlna", alternate = ["k"])
    val supportsDLNA: Boolean = false,
    @SerializedName(value = "headersId", alternate = ["l"])
    val headersId: Int = -1,
    @SerializedName(value = "license", alternate = ["m"])
    var licenseUrl: String? = null,
    @SerializedName(value = "license_data", alternate = ["n"])
    var licenseData: String? = null,
    override val headers: Map<String, String>? = null,
    var favorite: Boolean = false
) : MediaPlayable, Parcelable {
    // Returning 0 declares no special contents such as file descriptors in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The field order here is the wire format; it must match createFromParcel step for step, or
    // every later read picks up the wrong value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(url)
        dest.writeInt(category)
        // The length goes first so the reader knows how many ints follow; for [3, 7] this writes
        // 2, 3, 7.
        dest.writeInt(categoryList.size)
        categoryList.forEach {
            dest.writeInt(it)
        }
        // overview may be null, so unlike the non-null strings around it, it is read back without
        // !!.
        dest.writeString(overview)
        dest.writeString(show)
        dest.writeString(nextShow)
        dest.writeInt(popularity)
        dest.writeInt(qlt)
        // Booleans travel as 1 or 0 and are read back with any non-zero value meaning true.
        dest.writeInt(if (supportsDLNA) 1 else 0)
        dest.writeInt(headersId)
        dest.writeString(licenseUrl)
        dest.writeString(licenseData)
        // A flag marks whether the map exists: a null map writes just 0, while {"A": "b"} writes
        // 1, 1, "A", "b".
        headers?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach {
                dest.writeString(it.key)
                dest.writeString(it.value)
            }
        } ?: dest.writeInt(0)
        dest.writeInt(if (favorite) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Channel> {
        override fun createFromParcel(parcel: Parcel): Channel {
            return Channel(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                image = parcel.readString()!!,
                url = parcel.readString()!!,
                category = parcel.readInt(),
                categoryList = ArrayList<Int>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readInt())
                    }
                },
                overview = parcel.readString(),
                show = parcel.readString()!!,
                nextShow = parcel.readString()!!,
                popularity = parcel.readInt(),
                qlt = parcel.readInt(),
                supportsDLNA = parcel.readInt() != 0,
                headersId = parcel.readInt(),
                licenseUrl = parcel.readString(),
                licenseData = parcel.readString(),
                headers = if (parcel.readInt() == 0) null else LinkedHashMap<String, String>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        put(parcel.readString()!!, parcel.readString()!!)
                    }
                },
                favorite = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Channel?> {
            return arrayOfNulls(size)
        }
    }
}
