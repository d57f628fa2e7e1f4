/*
 * Serves generated silent MPEG audio and two manifests over loopback HTTP, so player tests get
 * progressive, HLS and DASH sources with no outside network. The constructor builds every body
 * once, maps each path to a content type and body, registers one catch-all handler and starts the
 * server, so an instance answers as soon as it exists. Every request is logged before routing,
 * which lets a test read back the headers a player sent through headersOf; stop frees the port.
 */
package live.playerpro.player

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections

/**
 * Test helper: a small stream server on 127.0.0.1 (free port) serving silent MPEG audio made here
 * as a progressive file (`/movie.mp3`), an HLS media playlist with two packed-audio segments
 * (`/live/index.m3u8`) and a DASH manifest with a ClearKey protection (`/dash/manifest.mpd`). It
 * keeps the headers of every request it receives.
 */
class SampleMediaServer {
    /**
     * Synchronized because the handler appends on the server's thread while the test thread reads.
     * Each entry keeps only the first value of each header, under a lowercased name, and requests
     * answered with 404 are logged too.
     */
    val requests: MutableList<Pair<String, Map<String, String>>> = Collections.synchronizedList(mutableListOf())
    /**
     * Port 0 lets the system choose a free port, which base then reads back.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val base get() = "http://127.0.0.1:${server.address.port}"

    init {
        // One 4-second body is shared by both HLS segments and the DASH audio, matching the 4.0 s
        // durations in both manifests.
        val segment = silence(seconds = 4)
        val routes = mapOf(
            "/movie.mp3" to ("audio/mpeg" to silence(seconds = 60)),
            "/live/index.m3u8" to ("application/vnd.apple.mpegurl" to HLS.toByteArray()),
            "/live/seg0.mp3" to ("audio/mpeg" to segment),
            "/live/seg1.mp3" to ("audio/mpeg" to segment),
            "/dash/manifest.mpd" to ("application/dash+xml" to DASH.toByteArray()),
            "/dash/audio.mp3" to ("audio/mpeg" to segment),
        )
        server.createContext("/") { exchange ->
            requests.add(exchange.requestURI.path to exchange.requestHeaders.mapValues { it.value.first() }
                .mapKeys { it.key.lowercase() })
            val route = routes[exchange.requestURI.path]
            if (route == null) {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Content-Type", route.first)
                exchange.sendResponseHeaders(200, route.second.size.toLong())
                exchange.responseBody.use { it.write(route.second) }
            }
            exchange.close()
        }
        server.start()
    }

    /**
     * Returns the headers of the most recent request to path; throws NoSuchElementException if
     * that path was never requested.
     */
    fun headersOf(path: String) = requests.last { it.first == path }.second

    fun stop() = server.stop(0)

    companion object {
        /** MPEG-1 layer III frames, 128 kbit/s, 44.1 kHz, stereo, with empty (silent) side and main data. */
        fun silence(seconds: Int): ByteArray {
            val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte() }
            // Integer division at 1152 samples per frame: 4 s gives 176400 / 1152 = 153 frames
            // (63801 bytes), and 60 s gives 2296 frames.
            val frames = seconds * 44100 / 1152
            return ByteArray(frame.size * frames).also { out ->
                for (i in 0 until frames) frame.copyInto(out, i * frame.size)
            }
        }

        // Segment URIs are relative, so they resolve against /live/ to the two segment routes
        // above; ENDLIST marks the playlist as complete.
        private const val HLS = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:0\n" +
            "#EXTINF:4.0,\nseg0.mp3\n#EXTINF:4.0,\nseg1.mp3\n#EXT-X-ENDLIST\n"

        // BaseURL audio.mp3 resolves against the manifest's path to the /dash/audio.mp3 route.
        private const val DASH = """<?xml version="1.0" encoding="UTF-8"?>
<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" xmlns:cenc="urn:mpeg:cenc:2013" type="static" mediaPresentationDuration="PT4S" minBufferTime="PT2S" profiles="urn:mpeg:dash:profile:isoff-on-demand:2011">
 <Period>
  <AdaptationSet mimeType="audio/mpeg" contentType="audio">
   <ContentProtection schemeIdUri="urn:mpeg:dash:mp4protection:2011" value="cenc"/>
   <ContentProtection schemeIdUri="urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e"/>
   <Representation id="a" codecs="mp3" bandwidth="128000" audioSamplingRate="44100">
    <BaseURL>audio.mp3</BaseURL>
   </Representation>
  </AdaptationSet>
 </Period>
</MPD>"""
    }
}
