/*
 * Loads a video page with browser-like headers and takes the first file: value in it as the stream
 * link. On success it returns that one unlabeled link with a referer built from the page's host. A
 * failed request or a page without the value gives an empty ExtractedLinks.
 */
package live.playerpro.util.extractor.extractors

import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response
import java.net.MalformedURLException
import java.net.URL

/**
 * Reads the file: entry of the page.
 */
class Gamovideo : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
        val requester = Requester()
        requester.timeout = 5000
        requester.headers = mapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
            "Accept-Encoding" to "gzip",
            "Accept-Language" to "es-419,es;q=0.9"
        )
        val response = requester.get(url)
        if (response is Response.Success) {
            val pattern = Regex("file:\\s*['\"]([^'\"]+)['\"]")
            pattern.find(response.body)?.let {
                val poUrl = it.groupValues[1]
                val origin = try {
                    val uri = URL(url)
                    uri.host
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                    ""
                }
                return ExtractedLinks(listOf(ExtractedLink(poUrl, "")), mapOf("referer" to "https://$origin"))
            }
        }
        return ExtractedLinks()
    }
}
