package live.playerpro.util.extractor.extractors

import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response
import java.net.MalformedURLException
import java.net.URL

/**
 * Reads the HLS link of a Streamwish-family page (packed or plain script) and its best quality.
 */
class Streamwish : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
        return extractStreamwish(url)
    }

    private suspend fun extractStreamwish(url: String): ExtractedLinks {

        var origin: String
        val headers = mapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
            "Accept-Language" to "es-419,es;q=0.9"
        )

        try {
            val uri = URL(url)
            origin = uri.host
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            origin = ""
        }
        val requester = Requester()
        requester.timeout = 5000
        requester.headers = headers
        val response = requester.get(url)
        if (response is Response.Success) {
            val pattern = Regex("eval\\(function\\s?\\(p,\\s?a,\\s?c,\\s?k,\\s?e,\\s?d\\).*")

            val unpack = pattern.find(response.body)
            if (unpack != null) {
                val temp = JsUnpacker().unpack(unpack.value)
                // A LinkedHashMap copy is passed, so step2 can add Referer without touching
                // headers. The copy also keeps insertion order.
                return step2(LinkedHashMap(headers), origin, temp!!)

            } else {
                // A page without a packed script is searched as it is.
                return step2(LinkedHashMap(headers), origin, response.body)

            }
        } else {
            return ExtractedLinks()
        }
    }

    suspend fun step2(rtMap: LinkedHashMap<String, String>, origin: String, temp: String): ExtractedLinks {
        var hls = ""
        // Matches keys such as "hls2":"..." (hls plus one digit). The first match in the text
        // wins.
        val pattern2 = Regex("\"hls\\d\":\"([^\"]*)\"")
        pattern2.findAll(temp).mapNotNull {
            it.groups[1]?.value
        }.firstOrNull()?.let {
            hls = it
        }
        if (hls.isEmpty()) {
            // Fallback: the first file: or src: value, accepted only when it starts with "http".
            val pattern = Regex("(file|src):\\s?\"([^\"]*)\"")
            val match = pattern.find(temp)
            match?.let {
                val dlParam = it.groupValues[2]
                if (dlParam.startsWith("http"))
                    hls = dlParam
            }
        }
        if (hls != "") {
            // Referer is set only once a link is found. The same map goes to
            // getAdaptiveBestQuality and is returned with the link, whose label is that call's
            // result.
            rtMap["Referer"] = "https://$origin/"
            val autoQuality = getAdaptiveBestQuality(hls, rtMap)
            return ExtractedLinks(listOf(ExtractedLink(hls, autoQuality)), rtMap)
        }
        return ExtractedLinks()
    }
}
