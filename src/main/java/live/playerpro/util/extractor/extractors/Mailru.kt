package live.playerpro.util.extractor.extractors

import com.google.gson.Gson
import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response

/**
 * Reads Mail.ru's video metadata for the page's video id.
 */
class Mailru : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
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
        return ExtractedLinks()
    }
}
