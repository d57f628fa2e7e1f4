package live.playerpro.util.extractor.extractors

import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response
import java.net.MalformedURLException
import java.net.URL

/**
 * Asks Wolfstream's /dl for the embed's HLS link and keeps its best rendition.
 */
class Wolfstream : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
        var origin: String
        var dlParam = ""
        var idParam = ""
        val requestHeaders = mutableMapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
            "Accept-Language" to "es-419,es;q=0.9"
        )
        try {
            val uri = URL(url)
            var path = uri.path
            // Every "/e/" is removed, so "/e/abc123" gives "abc123". A path without "/e/"
            // keeps its leading slash.
            path = path.replace("/e/", "")
            idParam = path
            origin = uri.host
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            origin = ""
        }
        val formData = mapOf(
            "op" to "embed",
            "file_code" to idParam,
            "auto" to "1",
            "referer" to ""
        )
        // Joins the fields with '&' and does no URL encoding, giving
        // "op=embed&file_code=abc123&auto=1&referer=". Values must already be URL-safe.
        val strBuilder = StringBuilder()
        for (d in formData) {
            if (strBuilder.isNotEmpty()) strBuilder.append("&")
            strBuilder.append(d.key).append("=").append(d.value)
        }
        val requester = Requester()
        requester.timeout = 5000
        requester.post = strBuilder.toString()
        requester.headers = requestHeaders
        // The form body set through post goes with this request to the host's /dl
        // endpoint.
        val response = requester.get("https://$origin/dl")
        if (response is Response.Success) {
            val pattern = Regex("file:\\s?\"([^\"]*)\"")

            // If no file:"..." is found, the result is empty and the stream URL is never
            // requested.
            val match = pattern.find(response.body) ?: return ExtractedLinks()
            dlParam = match.groupValues[1]
        } else {
            return ExtractedLinks()
        }
        // Referer is added only after the /dl request. It applies to the stream request
        // and is returned with the links for playback.
        requestHeaders["Referer"] = "https://$origin/"
        val streamRequester = Requester()
        streamRequester.timeout = 5000
        streamRequester.headers = requestHeaders

        val streamResponse = streamRequester.get(dlParam)
        if (streamResponse is Response.Success) {
            val stream = streamResponse.body
            return getAdaptativeUrls(dlParam, stream).run {
                ExtractedLinks(this, requestHeaders)
            }
        }
        return ExtractedLinks()
    }
}
