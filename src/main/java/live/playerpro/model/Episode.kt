/*
 * Describes an episode that Gson can fill from alternate JSON keys for num and image, and that is
 * made Parcelable by hand. writeToParcel writes the seven fields in constructor order, and Creator
 * reads them back in that same order, so adding, removing or reordering a field means changing
 * both together.
 */
package live.playerpro.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Episode(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName(value = "num", alternate = ["episode"])
    val num: Int = 0,
    @SerializedName("overview")
    val overview: String = "",
    @SerializedName(value = "image", alternate = ["backdrop", "img"])
    val image: String = "",
    val runtime: Int = 0,
    val containerExtension: String = ".m3u8"
) : Parcelable {
    class Creator : Parcelable.Creator<Episode> {
        /**
         * Each readString is asserted non-null, so a parcel holding a null string throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Episode(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Episode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Episode> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(num)
        dest.writeString(overview)
        dest.writeString(image)
        dest.writeInt(runtime)
        dest.writeString(containerExtension)
    }
}
