package live.playerpro.util.extractor.extractors

import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response

/**
 * Reads Mixdrop's packed page script: its wurl is the link.
 */
class Mixdrop : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
        val requester = Requester()
        requester.timeout = 5000
        requester.headers = mapOf(
            "Accept" to "*/*",
            "Accept-Language" to "es-419,es;q=0.9",
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36"
        )
        val response = requester.get(url)
        if (response is Response.Success) {
            // `.` does not cross newlines, so the match runs from the packed eval( call to
            // the end of that one line.
            Regex("eval\\(function\\s?\\(p,\\s?a,\\s?c,\\s?k,\\s?e,\\s?d\\).*").find(response.body)?.let {
                val unpacked = JsUnpacker().unpack(it.value)
                Regex("wurl=\"([^\"]+)").find(unpacked!!)?.let {
                    // The captured wurl value gets "https:" put in front, so the page must
                    // supply it scheme-relative, starting with "//".
                    val wUrl = "https:" + it.groupValues[1]
                    return ExtractedLinks(listOf(ExtractedLink(wUrl, "")), mapOf(
                        "Accept" to "*/*",
                        "Accept-Language" to "es-419,es;q=0.9",
                        "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36"))
                }
            }
        }
        return ExtractedLinks()
    }
}
