/*
 * Describes a video server entry that Gson reads. Each field accepts either its full JSON key or a
 * one-letter alternate, and extractor and type are read through EnumDeserializer. Every
 * constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson can
 * use, and any absent key keeps its default. The hand-written equals, hashCode and toString cover
 * the same six fields.
 */
package live.playerpro.util.extractor.model

import androidx.annotation.Keep

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import live.playerpro.util.gson.EnumDeserializer

@Keep
data class VodServer(
    @SerializedName("domain", alternate = ["a"])
    val domain: String = "",
    @SerializedName("proxy", alternate = ["b"])
    val proxy: Int = 2,
    @SerializedName("download", alternate = ["c"])
    val download: Boolean = false,
    @SerializedName("extractor", alternate = ["d"])
    @JsonAdapter(EnumDeserializer::class)
    val extractor: VodExtractor = VodExtractor.None,
    @SerializedName("type", alternate = ["e"])
    @JsonAdapter(EnumDeserializer::class)
    val type: MimeType = MimeType.Hls,
    @SerializedName("name", alternate = ["f"])
    val name: String = ""
) {
    override fun hashCode(): Int {
        var result = domain.hashCode()
        // proxy is already an Int, so it is mixed in directly instead of through hashCode().
        result = 31 * result + proxy
        result = 31 * result + download.hashCode()
        result = 31 * result + extractor.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VodServer) return false

        if (domain != other.domain) return false
        if (proxy != other.proxy) return false
        if (download != other.download) return false
        if (extractor != other.extractor) return false
        if (type != other.type) return false
        if (name != other.name) return false

        return true
    }

    override fun toString(): String {
        return "VodServer(domain=$domain, proxy=$proxy, download=$download, extractor=$extractor, type=$type, name=$name)"
    }


}
