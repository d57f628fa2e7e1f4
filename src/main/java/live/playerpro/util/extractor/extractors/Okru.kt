package live.playerpro.util.extractor.extractors

import android.os.Build
import android.text.Html
import androidx.core.text.HtmlCompat
import com.google.gson.Gson
import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

/**
 * Dispatches on classId, and each branch reads one host's page layout. A branch that finds nothing
 * falls through to the empty ExtractedLinks at the end of extract.
 */
class Okru(private val classId: Int) : Extractor() {

    /**
     * Returns an empty ExtractedLinks when nothing matches. Branches 0, 2 and 4 print and swallow
     * exceptions. Exceptions from the other branches reach the caller.
     */
    override suspend fun extract(url: String): ExtractedLinks {
        when (classId) {
            0 -> {
                try {
                    val regex = Regex("data-options=\"(.*?)\"")
                    val requester = Requester()
                    requester.timeout = 5000
                    requester.headers = hashMapOf(
                        "User-Agent" to "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19",
                        "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
                        "Accept-Encoding" to "gzip",
                        "Accept-Language" to "es-419,es;q=0.9"
                    )
                    val response = requester.get(url)
                    if (response is Response.Success) {
                        // Group 1 is the data-options attribute value. The lazy match stops at the
                        // first double quote, so the inner JSON must arrive entity-encoded
                        // (&quot;), and fromHtml below turns it back into plain JSON.
                        var highlightedHtml = regex.find(response.body)?.groups?.get(1)?.value ?: ""
                        if (highlightedHtml.isNotEmpty()) {
                            // From API 24 HtmlCompat is used with legacy mode. Older releases fall
                            // back to the deprecated single-argument Html.fromHtml.
                            highlightedHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                HtmlCompat.fromHtml(highlightedHtml, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                            } else {
                                @Suppress("DEPRECATION")
                                Html.fromHtml(highlightedHtml).toString()
                            }
                            // "metadata" is itself a JSON string nested inside flashvars, so it is
                            // parsed a second time with Gson.
                            val jObject = JSONObject(highlightedHtml).getJSONObject("flashvars")
                            val metadata = jObject.getString("metadata")
                            val links = Gson().fromJson(metadata, OkruMetadata::class.java)
                            // A direct video entry is preferred, then the HLS manifest, then DASH.
                            // Only the first entry of videos is used.
                            if (links.videos.isNotEmpty()) {
                                return ExtractedLinks(listOf(ExtractedLink(links.videos.first().url, links.videos.first().name)), emptyMap())
                            } else if (links.ondemandHls.isNotEmpty()) {
                                return ExtractedLinks(listOf(ExtractedLink(links.ondemandHls, links.videos.first().name)), emptyMap())
                            } else if (links.ondemandDash.isNotEmpty()) {
                                return ExtractedLinks(listOf(ExtractedLink(links.ondemandDash, links.videos.first().name)), emptyMap())
                            }
                        }
                    }
                } catch (e: Exception) {e.printStackTrace()  }

            }
            1 -> {
                return ExtractedLinks(listOf(ExtractedLink(url, "")))
            }
            2 -> {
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
                                val builderString = this@Okru.getRandomBuilderString()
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

            }
            3 -> {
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
            }
            4 -> {
                try {
                    // The meta id is the last path segment with any fragment dropped. For example,
                    // ".../embed/12345#t" gives "12345".
                    val mailRuRegex = "https://my.mail.ru/+/video/meta/" + url.split("/").last().split("#").first()
                    val requester = Requester()
                    requester.timeout = 5000
                    requester.headers = mapOf(
                        "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
                        "Accept" to "application/json",
                        "Accept-Encoding" to "gzip",
                        "Accept-Language" to "es-419,es;q=0.9"
                    )
                    // https://my.mail.ru/+/video/meta/ embid
                    val response = requester.get(mailRuRegex)
                    if (response is Response.Success) {
                        val links = Gson().fromJson(response.body, MailruMetadata::class.java)
                        if (links.videos.isNotEmpty()) {
                            // The entry's key becomes the link label. Only the User-Agent is
                            // passed on for playback.
                            return ExtractedLinks(listOf(ExtractedLink(links.videos.first().url, links.videos.first().key)), mapOf("user-agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36"))
                        }
                    }
                } catch (e: Exception) {e.printStackTrace()  }
            }
            5 -> {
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
            }
            6 -> {
                return extractStreamlare(url)
            }
            7 -> {
                return extractStreamtape(url)
            }
            8 -> {
                return extractStreamwish(url)
            }
            9 -> {
                return extractVidoza(url)
            }
            else -> {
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
            }
        }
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
                                    return this@Okru.getAdaptativeUrls(hlsUrl, m3u8Raw).run {
                                        ExtractedLinks(this, headers)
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

    private suspend fun extractStreamtape(url: String): ExtractedLinks {
        val baseUrl = url
        val links = mutableListOf<ExtractedLink>()
        val headers = hashMapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
            "Accept-Encoding" to "gzip",
            "Accept-Language" to "es-419,es;q=0.9"
        )
        val requester = Requester()
        requester.timeout = 5000
        requester.headers = headers
        return requester.get(url).run {
            when(this) {
                is Response.Failure -> ExtractedLinks()
                is Response.Success -> {
                    // Captures everything after "?id=" up to the next single quote, stopping at
                    // '<' or '>'.
                    val pattern = Pattern.compile("\\?id=([^<>']+)'")
                    val idsList = mutableListOf<String>()
                    val matcher = pattern.matcher(body)
                    while (matcher.find()) {
                        if (matcher.groupCount() > 0) {
                            val id = matcher.group(1)!!.replace("'","")
                            val host = try {
                                val uri = URL(baseUrl)
                                uri.host
                            } catch (e: MalformedURLException) {
                                e.printStackTrace()
                                ""
                            }
                            // Each candidate is rebuilt on the page's host as /get_video?id=<id>.
                            idsList.add("https://$host/get_video?id=$id")
                        }
                    }
                    if (idsList.size > 0) {
                        // Candidates are checked from the last match backwards. The first one
                        // longer than 50 characters is the only link returned, and shorter ones
                        // are ignored.
                        for (item in idsList.size -1 downTo 0) {
                            val streamtapeLink = idsList[item]
                            if (streamtapeLink.length > 50) {
                                links.add(ExtractedLink(streamtapeLink, ""))
                                return@run ExtractedLinks(links, headers)
                            }
                        }
                    }
                    ExtractedLinks()
                }
            }
        }
    }
}
