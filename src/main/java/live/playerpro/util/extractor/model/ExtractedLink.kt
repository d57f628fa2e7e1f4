/*
 * Holds one extracted stream address with its quality label, and its type is always HLS. Equality,
 * hashing and the text form depend on url, quality and type.
 */
package live.playerpro.util.extractor.model

import androidx.annotation.Keep

@Keep
class ExtractedLink(
    val url: String,
    var quality: String,
) {
    val type = MimeType.Hls

    override fun toString(): String {
        // downloadSupported is printed as a constant false, because the class has no such field.
        return "ExtractedLink(url=$url, quality=$quality, downloadSupported=${false}, type=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtractedLink) return false

        if (url != other.url) return false
        if (quality != other.quality) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // quality is mutable, so changing it after the link is put in a set or map changes both
        // this hash and equality.
        result = 31 * result + quality.hashCode()
        // downloadSupported is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
