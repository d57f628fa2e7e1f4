/*
 * Fetches a video page and rebuilds each ?id=...' fragment in its body as a get_video URL on the
 * page's host. The candidates are scanned from the end, and the first one longer than 50
 * characters is returned alone, unlabeled, with the request headers. A failed request, a page with
 * no fragments or one with only short candidates gives an empty ExtractedLinks.
 */
package live.playerpro.util.extractor.extractors

import live.playerpro.util.extractor.model.ExtractedLink
import live.playerpro.util.extractor.model.ExtractedLinks
import live.playerpro.util.net.Requester
import live.playerpro.util.net.Response
import java.net.MalformedURLException
import java.net.URL
import java.util.regex.Pattern

/**
 * Reads Streamtape's get_video links from the page.
 */
class Streamtape : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
        return extractStreamtape(url)
    }

    private suspend fun extractStreamtape(url: String): ExtractedLinks {
        val baseUrl = url
        val links = mutableListOf<ExtractedLink>()
        // These headers go with the page request and are also returned with the link for playback.
        val headers = hashMapOf(
            "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/129.0.0.0 Safari/537.36",
            "Accept" to "text/html,application/xhtml+xml,application/xml;q=0.9,image/avif,image/webp,image/apng,*/*;q=0.8,application/signed-exchange;v=b3;q=0.7",
            "Accept-Encoding" to "gzip",
            "Accept-Language" to "es-419,es;q=0.9"
        )
        val requester = Requester()
        requester.timeout = 5000
        requester.headers = headers
        // run makes the Response the receiver, so body below is the page text and return@run ends
        // the whole expression with that value.
        return requester.get(url).run {
            when(this) {
                is Response.Failure -> ExtractedLinks()
                is Response.Success -> {
                    // Captures everything after "?id=" up to the next single quote, stopping at
                    // '<' or '>'.
                    val pattern = Pattern.compile("\\?id=([^<>']+)'")
                    val idsList = mutableListOf<String>()
                    // Matches are collected in page order, so the backward scan below prefers the
                    // last one on the page.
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
