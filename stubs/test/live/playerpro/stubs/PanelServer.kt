// Stand-in for an IPTV panel, an HTTP server on 127.0.0.1 that serves the catalogue of the data file
// it is given (users, live/VOD/series categories, channels, movies, series with seasons and episodes,
// TMDB entries; a movie's or episode's links where the file lists them, else one to its stream). It
// answers as one kind of panel: the Xtream-Codes player_api.php (xtream = true) or
// the app's V2 JSON API, each checking user name and password (but for the V2 server info, which
// the app reads before it sends any); the streams at
// /{live|movie|series}/{user}/{password}/{id}.m3u8 are a short HLS sample of silent AAC in MPEG-TS
// that it makes itself (SampleMedia, below). At /api.themoviedb.org/3/{movie|tv}/{id} it answers as TMDB (point
// Requester.hostsBase at [base]). Channel reports sent to the V2 API are kept in [reports].
package live.playerpro.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.util.Collections

class PanelServer(dataFile: File, private val xtream: Boolean = false, port: Int = 0) : Closeable {
    private val data = Gson().fromJson(dataFile.readText(), JsonObject::class.java)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val base get() = "http://127.0.0.1:${server.address.port}"
    val reports: MutableList<Pair<Int, String>> = Collections.synchronizedList(mutableListOf())

    init {
        server.createContext("/") { exchange -> exchange.use { reply(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun reply(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
        val parts = path.removePrefix("/").split('/')
        val (status, body) = when {
            parts[0] == "api.themoviedb.org" -> tmdb(parts.drop(2).joinToString("/"), query["append_to_response"].orEmpty())
            parts[0] == "hls" -> return send(exchange, 200, SampleMedia.segment(parts[1].removeSuffix(".ts").toInt()), "video/mp2t")
            parts[0] in setOf("live", "movie", "series") && parts.size == 4 ->
                if (!login(parts[1], parts[2])) 401 to "" else return send(exchange, 200, SampleMedia.playlist("$base/hls/").toByteArray(), "application/vnd.apple.mpegurl")
            xtream && path == "/player_api.php" -> 200 to (xtreamCodes(query) ?: JsonObject().apply { add("user_info", obj("auth" to 0)) })
            !xtream && parts[0] in setOf("channels", "movies", "series", "server") ->
                if (parts[0] != "server" && !login(query["username"], query["password"])) 401 to obj("error" to "Invalid user name or password")
                else v2(parts, query, exchange.requestBody.readBytes().decodeToString())
            else -> 404 to obj("error" to "Not found")
        }
        send(exchange, status, body.toString().toByteArray(), "application/json")
    }

    private fun send(exchange: HttpExchange, status: Int, bytes: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun login(user: String?, password: String?) =
        user != null && data.getAsJsonObject("users").get(user)?.asString == password

    private fun list(name: String) = data.getAsJsonArray(name).map { it.asJsonObject }
    private fun find(name: String, id: Int?) = list(name).firstOrNull { it.get("id").asInt == id }
    private fun obj(vararg fields: Pair<String, Any?>) = Gson().toJsonTree(mapOf(*fields)).asJsonObject
    private fun firstCategory(item: JsonObject) = item.getAsJsonArray("categories").firstOrNull()?.asString ?: "0"
    private fun text(item: JsonObject, key: String) = item.get(key)?.asString.orEmpty()
    private fun stream(kind: String, user: String, password: String, id: Any) = "$base/$kind/$user/$password/$id.m3u8"

    // The V2 API: items as the data file holds them, streams and links at this server.
    private fun v2(parts: List<String>, query: Map<String, String>, body: String): Pair<Int, JsonElement> {
        val id = parts.getOrNull(1)?.toIntOrNull()
        val (user, password) = query["username"].orEmpty() to query["password"].orEmpty()
        fun catalogue(name: String, resume: Boolean) = JsonObject().apply {
            add(name, JsonArray().apply { list(name).filter { !resume || it.get("pinned")?.asInt == 1 }.forEach { add(it.deepCopy().apply { remove("seasons") }) } })
            add("categories", data.get(if (name == "movies") "vod_categories" else "series_categories"))
        }
        fun links(kind: String, item: JsonObject) = item.getAsJsonArray("links") ?: JsonArray().apply {
            val streamId = item.get("id").asInt
            add(obj("id" to streamId, "title" to "Link 1", "url" to stream(kind, user, password, streamId), "quality" to "HD", "language" to "spa", "server" to "panel"))
        }
        val found = when (parts[0]) {
            "server" -> obj("name" to "panel", "channels" to list("channels").size, "movies" to list("movies").size, "series" to list("series").size)
            "channels" -> when {
                parts.size == 1 -> JsonObject().apply {
                    add("channels", JsonArray().apply { list("channels").forEach { add(it.deepCopy().apply { addProperty("url", stream("live", user, password, it.get("id").asInt)) }) } })
                    add("categories", data.get("live_categories"))
                }
                parts.getOrNull(1) == "report" && find("channels", parts.getOrNull(2)?.toIntOrNull()) != null ->
                    Gson().toJsonTree(true).also { reports += parts[2].toInt() to Gson().fromJson(body, String::class.java) }
                else -> null
            }
            "movies" -> when {
                parts.size == 1 -> catalogue("movies", false)
                parts[1] == "resume" -> catalogue("movies", true)
                parts[1] == "available" -> Gson().toJsonTree(list("movies").isNotEmpty())
                parts.size == 3 && parts[2] == "links" -> find("movies", id)?.let { links("movie", it) }
                else -> find("movies", id)
            }
            else -> when {
                parts.size == 1 -> catalogue("series", false)
                parts[1] == "resume" -> catalogue("series", true)
                parts.size == 5 && parts[2] == "links" -> find("series", id)?.getAsJsonArray("seasons")?.map { it.asJsonObject }
                    ?.firstOrNull { it.get("num").asString == parts[3] }?.getAsJsonArray("episodes")?.map { it.asJsonObject }
                    ?.firstOrNull { it.get("num").asString == parts[4] }?.let { links("series", it) }
                else -> find("series", id)?.deepCopy()?.apply { add("seasonList", remove("seasons")) }
            }
        }
        return if (found == null) 404 to obj("error" to "Not found") else 200 to found
    }

    // The Xtream-Codes API; null for a bad login, as the panel then answers only with auth 0.
    private fun xtreamCodes(query: Map<String, String>): JsonElement? {
        val (user, password) = (query["username"] ?: return null) to (query["password"] ?: return null)
        if (!login(user, password)) return null
        fun categories(name: String) = JsonArray().apply {
            list(name).forEach { add(obj("category_id" to it.get("id").asString, "category_name" to text(it, "name"), "parent_id" to 0)) }
        }
        return when (query["action"]) {
            null -> JsonObject().apply {
                add("user_info", obj("username" to user, "password" to password, "auth" to 1, "status" to "Active", "max_connections" to "1"))
                add("server_info", obj("url" to "127.0.0.1", "port" to server.address.port.toString(), "server_protocol" to "http", "timezone" to "UTC"))
            }
            "get_live_categories" -> categories("live_categories")
            "get_vod_categories" -> categories("vod_categories")
            "get_series_categories" -> categories("series_categories")
            "get_live_streams" -> JsonArray().apply {
                list("channels").forEachIndexed { i, it ->
                    add(obj("num" to i + 1, "name" to text(it, "name"), "stream_type" to "live", "stream_id" to it.get("id").asInt,
                        "stream_icon" to text(it, "img"), "category_id" to firstCategory(it)))
                }
            }
            "get_vod_streams" -> JsonArray().apply {
                list("movies").forEachIndexed { i, it ->
                    add(obj("num" to i + 1, "name" to text(it, "name"), "stream_type" to "movie", "stream_id" to it.get("id").asInt,
                        "stream_icon" to text(it, "poster"), "rating5_based" to (it.get("rating")?.asFloat ?: 0f),
                        "category_id" to firstCategory(it), "container_extension" to "m3u8"))
                }
            }
            "get_series" -> JsonArray().apply {
                list("series").forEachIndexed { i, it ->
                    add(obj("num" to i + 1, "name" to text(it, "name"), "series_id" to it.get("id").asInt, "cover" to text(it, "poster"),
                        "plot" to text(it, "overview"), "releaseDate" to text(it, "releaseDate"), "category_id" to firstCategory(it)))
                }
            }
            "get_vod_info" -> find("movies", query["vod_id"]?.toIntOrNull())?.let {
                JsonObject().apply {
                    add("info", obj("name" to text(it, "name"), "movie_image" to text(it, "poster"), "plot" to text(it, "overview"),
                        "releasedate" to text(it, "release"), "tmdb_id" to text(it, "tmdb"), "backdrop_path" to listOf(text(it, "backdrop"))))
                    add("movie_data", obj("stream_id" to it.get("id").asInt, "name" to text(it, "name"), "category_id" to firstCategory(it), "container_extension" to "m3u8"))
                }
            } ?: obj("info" to emptyList<Any>(), "movie_data" to emptyList<Any>())
            "get_series_info" -> find("series", query["series_id"]?.toIntOrNull())?.let { serie ->
                val seasons = serie.getAsJsonArray("seasons").map { it.asJsonObject }
                JsonObject().apply {
                    add("seasons", JsonArray().apply { seasons.forEach { add(obj("season_number" to it.get("num").asInt, "name" to text(it, "name"), "cover" to text(it, "image"))) } })
                    add("info", obj("name" to text(serie, "name"), "cover" to text(serie, "poster"), "plot" to text(serie, "overview"),
                        "releaseDate" to text(serie, "releaseDate"), "category_id" to firstCategory(serie), "backdrop_path" to listOf(text(serie, "backdrop"))))
                    add("episodes", JsonObject().apply {
                        seasons.forEach { season ->
                            add(season.get("num").asString, JsonArray().apply {
                                season.getAsJsonArray("episodes").map { it.asJsonObject }.forEach {
                                    add(obj("id" to it.get("id").asString, "episode_num" to it.get("num").asInt, "title" to text(it, "name"),
                                        "container_extension" to "m3u8", "info" to mapOf("plot" to text(it, "overview"), "movie_image" to text(it, "image"))))
                                }
                            })
                        }
                    })
                }
            } ?: obj("info" to emptyList<Any>(), "episodes" to emptyList<Any>(), "seasons" to emptyList<Any>())
            else -> JsonArray()
        }
    }

    // TMDB v3: the entry of the data file, with credits and images only when appended.
    private fun tmdb(key: String, append: String): Pair<Int, JsonElement> {
        val entry = data.getAsJsonObject("tmdb").getAsJsonObject(key)?.deepCopy()
            ?: return 404 to obj("success" to false, "status_code" to 34, "status_message" to "The resource you requested could not be found.")
        listOf("credits", "images").filter { it !in append.split(',') }.forEach { entry.remove(it) }
        return 200 to entry
    }
}

// The sample media the stand-in servers make (PanelServer's streams, HosterServer's videos): an HLS
// media playlist of MPEG-TS segments of silent AAC, and the same silence as an MP4 file.
internal object SampleMedia {
    private const val SEGMENTS = 3
    // One silent AAC-LC mono frame.
    private val SILENCE = byteArrayOf(0x00, 0xc8.toByte(), 0x00, 0x80.toByte(), 0x23, 0x80.toByte())

    // A media playlist of three 2-second segments, at [prefix]0.ts, [prefix]1.ts, ...
    fun playlist(prefix: String) = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n" +
        (0 until SEGMENTS).joinToString("") { "#EXTINF:2.0,\n$prefix$it.ts\n" } + "#EXT-X-ENDLIST\n"

    // An MPEG-TS segment: PAT, PMT (one ADTS AAC stream on pid 0x101) and PES packets of silent
    // mono AAC-LC frames at 44.1 kHz, timed from the segment's start.
    fun segment(index: Int): ByteArray {
        val out = ByteArrayOutputStream()
        var counter = 0
        fun packets(pid: Int, payload: ByteArray, unitStart: Boolean = true) {
            var offset = 0
            var first = unitStart
            while (offset < payload.size) {
                val take = minOf(184, payload.size - offset)
                val header = byteArrayOf(0x47, ((if (first) 0x40 else 0) or (pid shr 8)).toByte(), pid.toByte(), 0)
                if (take < 184) {
                    header[3] = (0x30 or (counter++ and 15)).toByte()
                    val stuffing = 184 - take - 1
                    out.write(header); out.write(stuffing)
                    if (stuffing > 0) { out.write(0); repeat(stuffing - 1) { out.write(0xff) } }
                } else {
                    header[3] = (0x10 or (counter++ and 15)).toByte()
                    out.write(header)
                }
                out.write(payload, offset, take)
                offset += take
                first = false
            }
        }
        fun section(table: ByteArray): ByteArray {
            val crc = CRC32Mpeg.of(table)
            return byteArrayOf(0) + table + byteArrayOf((crc shr 24).toByte(), (crc shr 16).toByte(), (crc shr 8).toByte(), crc.toByte())
        }
        packets(0, section(byteArrayOf(0x00, 0xb0.toByte(), 13, 0, 1, 0xc1.toByte(), 0, 0, 0, 1, 0xf0.toByte(), 0)).padTo184())
        counter = 0
        packets(0x1000, section(byteArrayOf(0x02, 0xb0.toByte(), 18, 0, 1, 0xc1.toByte(), 0, 0, 0xe1.toByte(), 1, 0xf0.toByte(), 0,
            0x0f, 0xe1.toByte(), 1, 0xf0.toByte(), 0)).padTo184())
        counter = 0
        val frames = 2 * 44100 / 1024
        for (start in 0 until frames step 8) {
            val pts = 90000L * (index * 2) + (start * 1024L * 90000 / 44100) + 90000
            val payload = ByteArrayOutputStream()
            repeat(minOf(8, frames - start)) { payload.write(adts(SILENCE)) }
            val pes = byteArrayOf(0, 0, 1, 0xc0.toByte(), 0, 0, 0x80.toByte(), 0x80.toByte(), 5,
                (0x21 or ((pts shr 29).toInt() and 0x0e)).toByte(), (pts shr 22).toByte(), ((pts shr 14).toInt() or 1).toByte(),
                (pts shr 7).toByte(), ((pts shl 1).toInt() or 1).toByte()) + payload.toByteArray()
            val length = pes.size - 6
            pes[4] = (length shr 8).toByte(); pes[5] = length.toByte()
            packets(0x101, pes)
        }
        return out.toByteArray()
    }

    // The same silence as an MP4 file, as long as the playlist: ftyp, moov with one AAC sound track
    // (its frames in one chunk) and mdat with the raw frames.
    val mp4: ByteArray by lazy {
        val frames = SEGMENTS * 2 * 44100 / 1024
        val duration = frames * 1024
        val matrix = arrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
        // ES descriptor: object type 0x40 (AAC), audio stream, AudioSpecificConfig AAC-LC 44.1 kHz mono.
        val esds = byteArrayOf(3, 25, 0, 1, 0, 4, 17, 0x40, 0x15) + ByteArray(11) + byteArrayOf(5, 2, 0x12, 0x08, 6, 1, 2)
        val sound = box("mp4a", 0, 1, 0, 0, 0x00010010, 0, 44100 shl 16, box("esds", 0, esds))
        fun moov(offset: Int) = box("moov",
            box("mvhd", 0, 0, 0, 44100, duration, 0x10000, 0x01000000, 0, 0, *matrix, 0, 0, 0, 0, 0, 0, 2),
            box("trak",
                box("tkhd", 3, 0, 0, 1, 0, duration, 0, 0, 0, 0x01000000, *matrix, 0, 0),
                box("mdia",
                    box("mdhd", 0, 0, 0, 44100, duration, 0x55c40000),
                    box("hdlr", 0, 0, "soun", 0, 0, 0, byteArrayOf(0)),
                    box("minf", box("smhd", 0, 0), box("dinf", box("dref", 0, 1, box("url ", 1))),
                        box("stbl", box("stsd", 0, 1, sound), box("stts", 0, 1, frames, 1024), box("stsc", 0, 1, 1, frames, 1),
                            box("stsz", 0, SILENCE.size, frames), box("stco", 0, 1, offset))))))
        val ftyp = box("ftyp", "isom", 0x200, "isom", "mp41")
        ftyp + moov(ftyp.size + moov(0).size + 8) + box("mdat", ByteArray(frames * SILENCE.size) { SILENCE[it % SILENCE.size] })
    }

    // An ISO media box: its size, its type, then the parts (an Int as 4 bytes, a String as ASCII).
    private fun box(type: String, vararg parts: Any): ByteArray {
        val body = ByteArrayOutputStream()
        parts.forEach {
            when (it) {
                is Int -> body.write(ByteBuffer.allocate(4).putInt(it).array())
                is String -> body.write(it.toByteArray())
                else -> body.write(it as ByteArray)
            }
        }
        return ByteBuffer.allocate(8).putInt(8 + body.size()).put(type.toByteArray()).array() + body.toByteArray()
    }

    private fun ByteArray.padTo184() = this + ByteArray(184 - size) { 0xff.toByte() }

    // An ADTS header (AAC-LC, 44.1 kHz, one channel) before a raw frame.
    private fun adts(raw: ByteArray): ByteArray {
        val length = raw.size + 7
        return byteArrayOf(0xff.toByte(), 0xf1.toByte(), 0x50, (0x40 or (length shr 11)).toByte(), (length shr 3).toByte(),
            ((length and 7 shl 5) or 0x1f).toByte(), 0xfc.toByte()) + raw
    }

    private object CRC32Mpeg {
        fun of(bytes: ByteArray): Int {
            var crc = -1
            for (b in bytes) {
                crc = crc xor (b.toInt() and 0xff shl 24)
                repeat(8) { crc = if (crc < 0) (crc shl 1) xor 0x04c11db7 else crc shl 1 }
            }
            return crc
        }
    }
}
