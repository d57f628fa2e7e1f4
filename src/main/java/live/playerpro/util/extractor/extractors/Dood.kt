package live.playerpro.util.extractor.extractors

import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response
import java.net.MalformedURLException
import java.net.URL

/**
 * Reads Dood's embed page: its pass_md5 path gives the link's start, makePlay its token.
 */
class Dood : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
        try {
            var origin: String
            try {
                val uri = URL(url)
                origin = uri.host
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                origin = ""
            }
            val dotWatchBaseUrl = "https://$origin/"
            val headers = mapOf(
                "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
                "Referer" to dotWatchBaseUrl
            )
            val requester = Requester()
            requester.headers = headers
            val response = requester.get(url)
            if (response is Response.Success) {
                val streamtapePath = Regex("dsplayer\\.hotkeys[^']+'([^']+).+?function").find(response.body)?.groups?.get(1)?.value
                // Group 1 begins at the first '?' after "return" inside makePlay and runs
                // up to the next double quote.
                val streamtapeFnVal = Regex("makePlay.+?return[^?]+([^\"]+)").find(response.body)?.groups?.get(1)?.value
                val streamtapeUrl = "https://$origin$streamtapePath"
                // The Referer for the second request is the page URL with its "/e/"
                // segment changed to "/d/".
                val streamtapeRefUrl = url.replace(origin, origin).replace("/e/", "/d/")
                val streamtapeHeaders = mapOf(
                    "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
                    "Referer" to streamtapeRefUrl
                )
                val streamtapeRequester = Requester()
                streamtapeRequester.headers = streamtapeHeaders
                return streamtapeRequester.get(streamtapeUrl).run {
                    if (this is Response.Success) {
                        val builderString = this@Dood.getRandomBuilderString()
                        // The link is the response body, then 10 random letters or digits,
                        // then the captured fragment, then the current Unix time in
                        // seconds. For example, 1234567890123 ms becomes 1234567890.
                        val extractedLink = body + builderString + streamtapeFnVal + (System.currentTimeMillis() / 1000)
                        ExtractedLinks(listOf(ExtractedLink(extractedLink, "")), streamtapeHeaders)
                    } else {
                        ExtractedLinks()
                    }
                }
            }
        } catch (e: Exception) {e.printStackTrace()  }
        return ExtractedLinks()
    }

    private fun getRandomBuilderString(): String {
        val sb = StringBuilder()
        // Gives 62 symbols (26 upper, 26 lower, 10 digits). Ten are drawn with repetition allowed.
        val chars = ('A'..'Z') + ('a'..'z')
        val nums = chars + ('0'..'9')
        for (i in 1..10) {
            val randomChar = nums.random()
            sb.append(randomChar)
        }
        return sb.toString()
    }
}
