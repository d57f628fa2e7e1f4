package live.playerpro.util.extractor.extractors

import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

/**
 * Asks Streamlare's stream API with the page's hashid and csrf token.
 */
class Streamlare : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
        return extractStreamlare(url)
    }

    private suspend fun extractStreamlare(url: String): ExtractedLinks {
        val links = mutableListOf<ExtractedLink>()
        var origin = ""
        val headers = hashMapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
            "Accept-Language" to "es-419,es;q=0.9"
        )
        val requester = Requester()
        requester.timeout = 5000
        requester.headers = headers
        val response = requester.get(url)
        if (response is Response.Success) {

            try {
                val uri = URL(url)
                origin = uri.host
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                origin = ""
            }
            var id = ""
            val pattern = Pattern.compile("\"hashid\":\"([^\"]+)\"")
            // Quotes are unescaped first so hashid is found inside an HTML-escaped attribute. The
            // csrf meta tag is searched in the raw body.
            val match = pattern.matcher(response.body.replace("&quot;","\""))
            if (match.find() && match.groupCount() > 0) {
                id = match.group(1)!!
            }
            var csrf = ""
            val pattern2 = Pattern.compile("csrf-token\" content=\"([^\"]+)")
            val match2 = pattern2.matcher(response.body)
            if (match2.find() && match2.groupCount() > 0) {
                csrf = match2.group(1)!!
            }
            // api request
            val apiHeaders = hashMapOf(
                "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
                "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
                "Accept-Language" to "es-419,es;q=0.9",
                "Referer" to url,
                "X-Requested-With" to "XMLHttpRequest",
                "X-CSRF-TOKEN" to csrf
            )
            // A missing hashid or token leaves an empty string, and the API call is still sent
            // with it.
            val formData = mapOf("id" to id)
            val strBuilder = StringBuilder()
            for (d in formData) {
                if (strBuilder.isNotEmpty()) strBuilder.append("&")
                strBuilder.append(d.key).append("=").append(d.value)
            }
            val apiRequester = Requester()
            apiRequester.timeout = 5000
            apiRequester.post = strBuilder.toString()
            apiRequester.headers = apiHeaders
            val apiResponse = apiRequester.get("https://$origin/api/video/stream/get")
            if (apiResponse is Response.Success) {
                try {
                    val jObject = JSONObject(apiResponse.body)
                    val type = jObject.getString("type")
                    val linksObj = jObject.getJSONObject("result")
                    val qualityLabels = hashMapOf<String, String>()
                    // The result holds either one "file" (empty label) or objects keyed by quality
                    // label, each with its own "file". Keying by URL collapses duplicate URLs, and
                    // HashMap order is not preserved.
                    if (linksObj.has("file")) {
                        qualityLabels[linksObj.getString("file")] = ""
                    } else {
                        for (key in linksObj.keys()) {
                            val link = linksObj.getJSONObject(key).getString("file")
                            qualityLabels[link] = key
                        }
                    }
                    // Playlist requests use the origin root as Referer. The mp4 path returns the
                    // original page headers instead.
                    apiHeaders["Referer"] = "https://$origin/"
                    if (type == "mp4") {
                        qualityLabels.entries.forEach {
                            var quality = it.value
                            // "720p" becomes "720", and labels without a trailing "p" are kept as
                            // they are.
                            if (quality.endsWith("p")) {
                                quality = quality.substring(0,quality.length - 1)
                            }
                            links.add(ExtractedLink(it.key, quality))
                        }
                        return links.run {
                            ExtractedLinks(this, headers)
                        }
                    } else {
                        // HLS
                        qualityLabels.entries.forEach {
                            val hlsUrl = it.key
                            // Empty URLs and failed fetches are skipped. The first body containing
                            // "#EXT" ends the search, and later entries are not fetched.
                            if(hlsUrl.isEmpty())
                                return@forEach
                            val m3u8Requester = Requester()
                            m3u8Requester.timeout = 5000
                            m3u8Requester.headers = apiHeaders

                            val m3u8Response = m3u8Requester.get(hlsUrl)
                            if (m3u8Response is Response.Failure)
                                return@forEach
                            if (m3u8Response is Response.Success) {
                                val m3u8Raw = m3u8Response.body
                                if(m3u8Raw.contains("#EXT")) {
                                    return this@Streamlare.getAdaptativeUrls(hlsUrl, m3u8Raw).run {
                                        ExtractedLinks(this, apiHeaders)
                                    }
                                }
                            }
                        }
                    }

                } catch (_: Exception) {}
            }
        }
        return ExtractedLinks()
    }
}
