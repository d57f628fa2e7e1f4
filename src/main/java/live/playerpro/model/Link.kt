/*
 * Link is one playable source as Gson reads it from JSON, and it is passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must read and write the
 * same fields in the same order. The headers map goes first as a 0/1 presence flag, then its size,
 * then key/value pairs. serverName and languageResource are computed from url and language each
 * time they are read; they are never stored.
 */
package live.playerpro.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.net.URL
import java.util.LinkedHashMap

import live.playerpro.R
import live.playerpro.util.extractor.model.MimeType

/**
 * For url, quality, language and resolution, Gson accepts either the long key or its one-letter
 * alternate. proxy, downloadSupported, mimeType and type have no annotation, so Gson matches them
 * by property name.
 */
data class Link(
        @SerializedName("id")
        override val id: Int = 0,
        @SerializedName("title")
        override var name: String = "",
        @SerializedName("img")
        override val image: String = "",
        @SerializedName(value = "url", alternate = ["a"])
        override val url: String = "",
        @SerializedName(value = "quality", alternate = ["c"])
        var quality: String = "",
        @SerializedName(value = "language", alternate = ["b"])
        var language: String = "",
        @SerializedName(value = "resolution", alternate = ["d"])
        var resolution: String? = "",
        @SerializedName("server")
        var server: String = "",
        @SerializedName("headers")
        override var headers: Map<String, String>? = null,
        var proxy: Int = 0,
        var downloadSupported: Boolean = false,
        var mimeType: MimeType = MimeType.Hls,
        var type: MediaPlayable.Type = MediaPlayable.Type.Movie
) : Parcelable, MediaPlayable {

    /**
     * Returns the host part of url as java.net.URL parses it. A string with no scheme, or any
     * other string the URL constructor rejects, gives an empty string instead of an error.
     */
    private fun getDomainName(url: String): String {
        var domain: String = ""
        try {
            val uri = URL(url)
            domain = uri.host
        } catch (exception: Exception) {
            // Malformed URL: fall back to an empty host
        }
        return domain
    }

    /**
     * This is derived from url on every access and is independent of the server property.
     */
    val serverName: String
        get() = getDomainName(url)

    /**
     * The checks are case-sensitive substring tests tried in order, so the first match wins. For
     * example, "spa-lat" maps to lang_lat, and "Spanish" falls through to lang_sub.
     */
    val languageResource: Int
        get() = when {
            language.contains("lat") -> {
                R.drawable.lang_lat
            }
            language.contains("spa") -> {
                R.drawable.lang_esp
            }
            language.contains("cor") -> {
                R.drawable.lang_cor
            }
            language.contains("jap") -> {
                R.drawable.lang_jap
            }
            language.contains("fil") -> {
                R.drawable.lang_fil
            }
            language.contains("ind") -> {
                R.drawable.lang_ind
            }
            language.contains("por") -> {
                R.drawable.lang_por
            }
            else -> {
                R.drawable.lang_sub
            }
        }

    class Creator : Parcelable.Creator<Link> {
        /**
         * Each read must mirror writeToParcel. resolution is the only string read back as
         * nullable, matching its nullable type.
         */
        override fun createFromParcel(parcel: Parcel) =
                Link(
                        id = parcel.readInt(),
                        name = parcel.readString()!!,
                        image = parcel.readString()!!,
                        url = parcel.readString()!!,
                        quality = parcel.readString()!!,
                        language = parcel.readString()!!,
                        resolution = parcel.readString(),
                        server = parcel.readString()!!,
                        headers = if (parcel.readInt() == 0) {
                            null
                        } else {
                            val size = parcel.readInt()
                            // LinkedHashMap keeps the pairs in the order they were written.
                            val map = LinkedHashMap<String, String>(size)
                            repeat(size) {
                                map[parcel.readString()!!] = parcel.readString()!!
                            }
                            map
                        },
                        proxy = parcel.readInt(),
                        downloadSupported = parcel.readInt() != 0,
                        mimeType = MimeType.valueOf(parcel.readString()!!),
                        type = MediaPlayable.Type.valueOf(parcel.readString()!!)
                )

        override fun newArray(size: Int) = arrayOfNulls<Link>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = Creator()
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(image)
        dest.writeString(url)
        dest.writeString(quality)
        dest.writeString(language)
        dest.writeString(resolution)
        dest.writeString(server)
        // The local copy of headers allows a smart cast, because the property is a mutable var.
        val headers = headers
        if (headers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            with(headers) {
                dest.writeInt(size)
                forEach { (key, value) ->
                    dest.writeString(key)
                    dest.writeString(value)
                }
            }
        }
        dest.writeInt(proxy)
        // The Boolean is written as 1 or 0 and read back as != 0.
        dest.writeInt(if (downloadSupported) 1 else 0)
        dest.writeString(mimeType.name)
        dest.writeString(type.name)
    }

}
