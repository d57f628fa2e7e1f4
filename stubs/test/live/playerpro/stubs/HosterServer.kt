// Stand-in for the video hosters that the link extractors (util/extractor) read: an HTTP server on
// 127.0.0.1 that serves, at /<hoster host>/<path>, each hoster's embed page for the video ids it is
// given, built as the extractor's code reads it, and every file those pages name: at /media/<id>/ an
// HLS master playlist with its renditions' media playlists and segments, and the MP4 files (also at
// Mixdrop's and Streamtape's video links), made as PanelServer's streams are (SampleMedia). An
// unknown id gets a page with no player. Point Requester.hostsBase at [base] so that the requests
// to the hosters reach it.
package live.playerpro.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID

class HosterServer(private val videos: Set<String>) : Closeable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val tokens = HashMap<String, String>()
    private val gson = Gson()
    val base get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> exchange.use { reply(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun reply(exchange: HttpExchange) {
        val host = exchange.requestURI.rawPath.removePrefix("/").substringBefore('/')
        val path = exchange.requestURI.rawPath.removePrefix("/$host")
        fun fields(text: String) = text.split('&')
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val form = fields(exchange.requestBody.readBytes().decodeToString())
        val query = fields(exchange.requestURI.rawQuery.orEmpty())
        val id = when {
            path == "/dl" -> form["file_code"].takeIf { form["op"] == "embed" }
            host == "media" -> path.split('/')[1]
            path.startsWith("/pass_md5/") -> path.split('/')[2].takeIf { tokens[it] == path.split('/')[3] }
            path == "/api/video/stream/get" -> form["id"].takeIf { tokens[it] == exchange.requestHeaders.getFirst("X-CSRF-TOKEN") }
            path == "/get_video" -> query["id"].takeIf { tokens[it] == query["token"] }
            else -> path.substringAfterLast('/').removePrefix("embed-").substringBefore('.')
        }?.takeIf { it in videos }
        val file = id?.let { media(host, path) }
        val bytes = file?.second ?: (if (id == null) NOT_FOUND.takeIf { host in HOSTS } else page(host, path, id))?.toByteArray()
            ?: return exchange.sendResponseHeaders(404, -1)
        file?.let { exchange.responseHeaders.add("Content-Type", it.first) }
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    // The files the pages and playlists name, with their type: the master playlist, each rendition's
    // media playlist and segments, else the video as an MP4.
    private fun media(host: String, path: String): Pair<String, ByteArray>? = when {
        host == "mixdrop.co" && path.startsWith("/v/") || host == "streamtape.com" && path == "/get_video" -> MP4 to SampleMedia.mp4
        host != "media" -> null
        path.endsWith("/master.m3u8") -> HLS to master().toByteArray()
        path.endsWith("/index.m3u8") -> HLS to SampleMedia.playlist("").toByteArray()
        path.endsWith(".ts") -> path.substringAfterLast('/').removeSuffix(".ts").toIntOrNull()?.let { "video/mp2t" to SampleMedia.segment(it) }
        else -> MP4 to SampleMedia.mp4
    }

    private fun page(host: String, path: String, id: String): String? {
        val media = "$base/media/$id"
        return when (host) {
            "ok.ru" -> {
                val metadata = json("videos" to listOf(mapOf("name" to "hd", "url" to "$media/hd.mp4")), "ondemandHls" to "$media/master.m3u8", "ondemandDash" to "")
                val options = json("flashvars" to mapOf("metadata" to metadata))
                "<div data-module=\"OKVideo\" data-options=\"${options.replace("&", "&amp;").replace("\"", "&quot;")}\"></div>"
            }
            "dood.li" -> if (path.startsWith("/pass_md5/")) "$media/" else {
                val token = token(id)
                "<script>\ndsplayer.hotkeys({}); \$.get('/pass_md5/$id/$token', function(data) { dsplayer.src(data + makePlay()); });\n" +
                    "function makePlay() { var a = \"\"; return a + \"?token=$token&expiry=\" + Date.now(); }\n</script>"
            }
            "gamovideo.com" -> "<script>jwplayer(\"vplayer\").setup({ file: \"$media/video.mp4\", image: \"\" });</script>"
            "my.mail.ru" -> json("videos" to listOf(mapOf("key" to "720p", "url" to "$media/720.mp4")))
            "mixdrop.co" -> "<script>\n" + pack("MDCore.ref=\"$id\";MDCore.wurl=\"//$host/v/$id.mp4\";") + "\n</script>"
            "streamlare.com" -> if (path.startsWith("/api/")) {
                json("type" to "mp4", "result" to mapOf("720p" to mapOf("file" to "$media/720.mp4"), "480p" to mapOf("file" to "$media/480.mp4")))
            } else {
                "<meta name=\"csrf-token\" content=\"${token(id)}\">\n<div data-video=\"{&quot;hashid&quot;:&quot;$id&quot;}\"></div>"
            }
            "streamtape.com" -> "<script>document.getElementById('robotlink').innerHTML = " +
                "'//$host/get_video?id=$id&expires=${System.currentTimeMillis() / 1000}&ip=127.0.0.1&token=${token(id)}';</script>"
            "streamwish.to" -> "<script>\n" + pack("var links={\"hls2\":\"$media/master.m3u8\"};jwplayer(\"vplayer\").setup({sources:[{file:links.hls2}]});") + "\n</script>"
            "vidoza.net" -> "sourcesCode: [{ src: \"$media/video.mp4\", type: \"video/mp4\", label:\"SD\", res:\"720\"}],"
            "wolfstream.tv", "vidmoly.to" -> "<script>jwplayer(\"vplayer\").setup({sources: [{file:\"$media/master.m3u8\"}]});</script>"
            "voe.sx" -> if (path.startsWith("/e/")) {
                "<script>window.location.href = 'https://$host/player/$id';</script>"
            } else {
                "<script type=\"application/json\">[\"${voeEncode(json("source" to "$media/master.m3u8"))}\"]</script>"
            }
            else -> null
        }
    }

    private fun json(vararg fields: Pair<String, Any>) = gson.toJson(mapOf(*fields))

    private fun token(id: String) = synchronized(tokens) { tokens.getOrPut(id) { UUID.randomUUID().toString().replace("-", "") } }

    // The renditions in no order, so that the best one must be looked for.
    private fun master() = "#EXTM3U\n" + listOf(1280 to 720, 1920 to 1080, 640 to 360).joinToString("") { (w, h) ->
        "#EXT-X-STREAM-INF:BANDWIDTH=${h * 2000},RESOLUTION=${w}x$h,CODECS=\"avc1.64001f,mp4a.40.2\"\n$h/index.m3u8\n"
    }

    // Packs a script without single quotes the way eval(function(p,a,c,k,e,d)...) pages carry it:
    // each word becomes its index in the word list, written in base 36.
    private fun pack(script: String): String {
        val words = Regex("\\b\\w+\\b").findAll(script).map { it.value }.distinct().toList()
        val payload = Regex("\\b\\w+\\b").replace(script) { words.indexOf(it.value).toString(36) }
        return "eval(function(p,a,c,k,e,d){while(c--)if(k[c])p=p.replace(new RegExp('\\\\b'+c.toString(a)+'\\\\b','g'),k[c]);return p}" +
            "('$payload',36,${words.size},'${words.joinToString("|")}'.split('|'),0,{}))"
    }

    // The steps of Voe's page script in reverse: base64, reverse, shift by 3, base64, junk marks, rot13.
    private fun voeEncode(json: String): String {
        val b64 = { s: String -> Base64.getEncoder().encodeToString(s.toByteArray()) }
        val shifted = b64(json).reversed().map { it + 3 }.joinToString("")
        return b64(shifted).chunked(8).joinToString("@$").map { c ->
            when (c) {
                in 'A'..'Z' -> 'A' + (c - 'A' + 13) % 26
                in 'a'..'z' -> 'a' + (c - 'a' + 13) % 26
                else -> c
            }
        }.joinToString("")
    }

    private companion object {
        val HOSTS = setOf("media", "ok.ru", "dood.li", "gamovideo.com", "my.mail.ru", "mixdrop.co", "streamlare.com",
            "streamtape.com", "streamwish.to", "vidoza.net", "wolfstream.tv", "vidmoly.to", "voe.sx")
        const val HLS = "application/vnd.apple.mpegurl"
        const val MP4 = "video/mp4"
        const val NOT_FOUND = "<html><body><h1>File not found</h1><p>The video was deleted.</p></body></html>"
    }
}
