package live.playerpro.util.extractor.extractors

import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response
import java.util.regex.Pattern

/**
 * Reads the src and res of each Vidoza source.
 */
class Vidoza : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
        return extractVidoza(url)
    }

    private suspend fun extractVidoza(url: String): ExtractedLinks {
        val links = mutableListOf<ExtractedLink>()
        val requester = Requester()
        requester.timeout = 5000
        requester.headers = hashMapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
            "Accept-Language" to "es-419,es;q=0.9"
        )
        val response = requester.get(url)
        if (response is Response.Success) {
            // Exactly one character, usually a space, must sit between "src:" and the opening
            // quote. `.*` is greedy, so res is taken from the last match on that line.
            val pattern = Pattern.compile("\\{\\s*src:[^\"]\"([^\"]+)\".*res:\"([^\"]+)\"")
            val matcher = pattern.matcher(response.body)
            while (matcher.find()) {
                if (matcher.groupCount() > 1) {
                    val fileUrl = matcher.group(1)
                    val quality = matcher.group(2)
                    links.add(ExtractedLink(fileUrl!!, quality!!))
                }
            }
        } else return ExtractedLinks()
        // With no matches this still returns the request headers with an empty list.
        return ExtractedLinks(links, requester.headers as Map<String, String>)
    }
}
