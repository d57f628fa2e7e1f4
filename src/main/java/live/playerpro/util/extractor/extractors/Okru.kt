/*
 * Downloads an embed page with a fixed mobile-browser header set and takes the first data-options
 * attribute. It HTML-decodes that value, parses it as JSON, and reads flashvars.metadata into
 * OkruMetadata with Gson. At most one link is returned, and every failure path ends in an empty
 * ExtractedLinks.
 */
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

/**
 * Reads ok.ru's embed page: its data-options metadata gives the video, else the HLS or DASH manifest.
 */
class Okru : Extractor() {

    override suspend fun extract(url: String): ExtractedLinks {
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
                // An empty value means no attribute matched, so the method falls through to the
                // empty result.
                if (highlightedHtml.isNotEmpty()) {
                    highlightedHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlCompat.fromHtml(highlightedHtml, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(highlightedHtml).toString()
                    }
                    // getJSONObject and getString throw when a key is missing, and the catch below
                    // turns that into the empty result.
                    val jObject = JSONObject(highlightedHtml).getJSONObject("flashvars")
                    val metadata = jObject.getString("metadata")
                    // metadata is itself a JSON string nested inside flashvars, so it needs a
                    // second parse.
                    val links = Gson().fromJson(metadata, OkruMetadata::class.java)
                    // Only the first video entry is used, and a null or empty list falls through
                    // to the HLS check.
                    val video = links.videos?.firstOrNull()
                    if (video != null) {
                        return ExtractedLinks(listOf(ExtractedLink(video.url, video.name)), emptyMap())
                    } else if (!links.ondemandHls.isNullOrEmpty()) {
                        // Manifest links carry an empty name because the metadata gives no label
                        // for them.
                        return ExtractedLinks(listOf(ExtractedLink(links.ondemandHls, "")), emptyMap())
                    } else if (!links.ondemandDash.isNullOrEmpty()) {
                        return ExtractedLinks(listOf(ExtractedLink(links.ondemandDash, "")), emptyMap())
                    }
                }
            }
        } catch (e: Exception) {e.printStackTrace()  }
        // Reached on a non-success response, a missing attribute, metadata with no usable link, or
        // any caught exception.
        return ExtractedLinks()
    }
}
