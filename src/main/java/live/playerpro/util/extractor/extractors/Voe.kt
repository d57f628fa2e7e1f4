package live.playerpro.util.extractor.extractors

import android.util.Base64
import java.util.regex.Pattern
import org.json.JSONObject
import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response

class Voe : Extractor() {

    companion object {
        @JvmStatic
        fun decodeVoeString(str: String): Map<String, Any> {
            // Step 1: Apply rot13 to all alphabetic characters
            val rot13DecodedChars = str.map { char ->
                val code = char.code
                when (code) {
                    in 65..90 -> ((code - 52) % 26 + 65).toChar() // Uppercase A-Z
                    in 97..122 -> ((code - 84) % 26 + 97).toChar() // Lowercase a-z
                    else -> char
                }
            }
            val rot13String = rot13DecodedChars.joinToString("")

            // Step 2: Replace obfuscated patterns with a delimiter "_"
            val patterns = listOf("@$", "^^", "~@", "%?", "*~", "!!", "#&")
            var cleanedString = rot13String
            for (pattern in patterns) {
                cleanedString = Pattern.compile(pattern, Pattern.LITERAL).matcher(cleanedString).replaceAll("_")
            }
            cleanedString = cleanedString.replace("_", "")

            // Step 3: Decode Base64 (first pass)
            val firstBase64DecodedBytes = Base64.decode(cleanedString, Base64.DEFAULT)
            val firstBase64DecodedString = String(firstBase64DecodedBytes)

            // Step 4: Shift characters by -3
            val shiftedChars = firstBase64DecodedString.map { char ->
                (char.code - 3).toChar()
            }
            val shiftedString = shiftedChars.joinToString("")

            // Step 5: Reverse the string
            val reversedString = shiftedString.reversed()

            // Step 6: Decode Base64 (second pass)
            val secondBase64DecodedBytes = Base64.decode(reversedString, Base64.DEFAULT)
            val secondBase64DecodedString = String(secondBase64DecodedBytes)

            // Step 7: Parse JSON
            val json = JSONObject(secondBase64DecodedString)
            val map = mutableMapOf<String, Any>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = json.get(key)
            }
            return map
        }
    }

    override suspend fun extract(url: String): ExtractedLinks {
        val (link, headers) = getDirectLinkFromVoe(url)
        
        if (link.isNotEmpty()) {
            val quality = getAdaptiveBestQuality(link, headers)
            return ExtractedLinks(
                listOf(ExtractedLink(link, quality)),
                headers
            )
        }
        return ExtractedLinks()
    }

    suspend fun getDirectLinkFromVoe(url: String): Pair<String, Map<String, String>> {
        try {
            val headers = hashMapOf(
                "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
                "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
                "Accept-Language" to "es-419,es;q=0.9"
            )

            // Step 1: Get redirect URL from the first link in the page
            val requester = Requester()
            requester.timeout = 5000
            requester.headers = headers
            val response = requester.get(url)
            val html = if (response is Response.Success) response.body else ""
            val urlPattern = Pattern.compile("https?://[^'\"<>]+")
            val matcher = urlPattern.matcher(html)
            val redirectUrl = if (matcher.find()) matcher.group() else throw IllegalArgumentException("No redirect found.")

            headers["Referer"] = redirectUrl.split("/").take(3).joinToString("/")

            // Step 2: Visit the redirect page
            val redirectRequester = Requester()
            redirectRequester.timeout = 5000
            redirectRequester.headers = headers
            val redirectResponse = redirectRequester.get(redirectUrl)
            val finalHtml = if (redirectResponse is Response.Success) redirectResponse.body else ""

            // Step 3: Extract 'source' from JSON script tag
            try {
                val scriptTagPattern = Pattern.compile("<script[^>]+type=[\"']application/json[\"'][^>]*>(.*?)</script>", Pattern.DOTALL)
                val scriptMatcher = scriptTagPattern.matcher(finalHtml)
                val encodedJson = if (scriptMatcher.find()) scriptMatcher.group(1) else null

                if (encodedJson != null) {
                    val encodedString = encodedJson.substring(2, encodedJson.length - 2) // Remove first/last 2 chars
                    val decoded = decodeVoeString(encodedString)
                    val sourceUrl = decoded["source"] as? String
                    if (!sourceUrl.isNullOrEmpty()) {
                        return Pair(sourceUrl, headers)
                    }
                }
            } catch (e: Exception) {
                // Fall through to the other methods
            }

            // Fallback Method 1: var a168c Base64
            var base64Matcher = Pattern.compile("var a168c='([^']+)'").matcher(finalHtml)
            if (base64Matcher.find()) {
                val decodedOnce = Base64.decode(base64Matcher.group(1), Base64.DEFAULT)
                val decoded = String(decodedOnce).reversed()
                val obj = JSONObject(decoded)
                return Pair(obj.getString("source"), headers)
            }

            // Fallback Method 2: hls Base64
            base64Matcher = Pattern.compile("'hls': '([^']+)'").matcher(finalHtml)
            if (base64Matcher.find()) {
                val decodedBytes = Base64.decode(base64Matcher.group(1), Base64.DEFAULT)
                return Pair(String(decodedBytes), headers)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return Pair("", emptyMap())
    }
}
