package live.playerpro.util.extractor.extractors

import java.util.regex.Pattern
import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response

abstract class Extractor {

    abstract suspend fun extract(url: String): ExtractedLinks

    /**
     * Returns the resolution text with the greatest height from an HLS-style playlist, or an empty
     * string when the request fails or no RESOLUTION attribute is found.
     */
    suspend fun getAdaptiveBestQuality(adaptiveUrl: String, cookies: Map<String, String>): String {
        return when (val response = Requester().apply {
            timeout = 5000
            headers = cookies
        }.get(adaptiveUrl)) {
            is Response.Success -> {
                val content = response.body
                // The value stops at the next comma, so "RESOLUTION=1920x1080,CODECS=..." gives
                // "1920x1080".
                Pattern.compile("RESOLUTION=([^,]+)").let { pattern ->
                    content.split("\n")
                        .dropLastWhile { it.isEmpty() }
                        .filter { it.startsWith("#") }
                        .mapNotNull { line ->
                            val matcher = pattern.matcher(line)
                            if (matcher.find()) matcher.group(1) else null
                        }
                        .maxByOrNull { qualityHeight(it) }
                }.orEmpty()
            }
            else -> ""
        }
    }

    fun getAdaptativeUrls(baseUrl: String, content: String): ArrayList<ExtractedLink> {
        var urls = ArrayList<ExtractedLink>()
        val lines: List<String> = content.split("\n".toRegex())
            .dropLastWhile { it.isEmpty() }
        var quality = ""
        for (line in lines) {
            if (line.startsWith("#")) {
                val matcher = Pattern.compile("RESOLUTION=([^,]+)").matcher(line)
                if (matcher.find() && matcher.groupCount() > 0) {
                    quality = matcher.group(1)
                }
            } else if (line.isNotEmpty()) {
                urls.add(ExtractedLink(baseUrl, quality))
            }
        }
        if (urls.isEmpty()) return urls
        // Only the entry with the greatest height is returned, the first one on ties.
        return urls.maxByOrNull { qualityHeight(it.quality) }?.let { arrayListOf(it) } ?: urls
    }

    companion object {
        // Height part of a "WIDTHxHEIGHT" resolution, 0 when it can't be read.
        private fun qualityHeight(quality: String) = quality.split("x").getOrNull(1)?.toIntOrNull() ?: 0
    }
}
