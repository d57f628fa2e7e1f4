/*
 * Groups the extracted links for one server with the request headers they need. Callers set the
 * server name, media type and download flag after construction. Equality, hash and text form cover
 * all five values, so two groups are unequal if any one of them differs.
 */
package live.playerpro.util.extractor.model

import androidx.annotation.Keep

@Keep
class ExtractedLinks(
    val linkList: List<ExtractedLink> = listOf(),
    val headers: Map<String, String> = mapOf(),
) {
    /**
     * Starts empty, with type HLS and downloads off, until a caller assigns these. All three feed
     * equals and hashCode, so assigning them changes both.
     */
    var serverName = ""

    var type = MimeType.Hls

    var supportsDownload = false

    override fun hashCode(): Int {
        var result = linkList.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + serverName.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + supportsDownload.hashCode()

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExtractedLinks) return false

        if (linkList != other.linkList) return false
        if (headers != other.headers) return false
        if (serverName != other.serverName) return false
        if (type != other.type) return false
        if (supportsDownload != other.supportsDownload) return false

        return true
    }

    override fun toString(): String {
        return "ExtractedLinks(linkList=$linkList, headers=$headers, serverName=$serverName, type=$type, supportsDownload=$supportsDownload)"
    }

}
