/*
 * Describes a stream to play, with its name, image, URL, type, proxy level and request headers,
 * and makes it Parcelable so it can travel in a Parcel. The parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package live.playerpro.player.dlna.model

import android.os.Parcel
import android.os.Parcelable

data class Media(val name: String,
                 val image: String,
                 val url: String,
                 val type: String = "hls",
                 val proxyLevel: ProxyLevel = ProxyLevel.Disabled,
                 val headers: Map<String, String?> = mapOf()
) : Parcelable {

    /**
     * A null name, image, url or type throws a NullPointerException, and an unknown proxy level
     * name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
            name = parcel.readString()!!,
            image = parcel.readString()!!,
            url = parcel.readString()!!,
            type = parcel.readString()!!,
            proxyLevel = ProxyLevel.valueOf(parcel.readString()!!),
            headers = parcel.readInt().let { size ->
                val map = mutableMapOf<String, String?>()
                            // Reads a key and then its value for each entry; values may be null,
                            // keys may not. For example, size 2 reads four strings.
                            for (i in 0 until size) map[parcel.readString()!!] = parcel.readString()
                                map
            }
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(url)
        dest.writeString(type)
        // Stored by enum name, so ProxyLevel.valueOf can restore it.
        dest.writeString(proxyLevel.name)
        // The size goes first, so the reader knows how many key and value pairs follow.
        dest.writeInt(headers.size)
        headers.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel): Media = Media(parcel)

            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }
}
