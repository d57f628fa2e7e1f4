package live.playerpro.util.extractor.extractors

import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern
import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response

class Vidmoly : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
        val headers = mapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
            "Accept-Encoding" to "gzip",
            "Accept-Language" to "es-419,es;q=0.9"
        )

        val requester = Requester()
        requester.timeout = 5000
        requester.headers = headers
        val response = requester.get(url)

        if (response is Response.Success) {
            val text = response.body
            val videoUrlRegex = Pattern.compile("file:\\s*['\"]([^'\"]+)['\"]")
            val matcher = videoUrlRegex.matcher(text)

            if (matcher.find()) {
                val link = matcher.group(1)
                val referer = "https://" + try {
                    URL(url).host
                } catch (e: MalformedURLException) {
                    e.printStackTrace()
                    ""
                }
                
                val newHeaders = headers.toMutableMap().apply {
                    put("referer", referer)
                }
                
                val quality = getAdaptiveBestQuality(link, newHeaders)
                return ExtractedLinks(
                    listOf(ExtractedLink(link, quality)),
                    newHeaders
                )
            }
        }
        return ExtractedLinks()
    }
}
