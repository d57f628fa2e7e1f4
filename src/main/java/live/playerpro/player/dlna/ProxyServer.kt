/*
 * Runs a small HTTP server on a free port that relays media from registered source URLs to a
 * renderer, adding each request's stored headers. Callers add Request entries to requestList and
 * give the renderer /<id>.<ext>. startServer accepts clients until isActive is set false. serve
 * finds the request by the numeric id in the path, forwards Range, and either streams the body
 * through or rewrites an HLS playlist. entry records each rewritten segment URL in targets, so
 * only those URLs can later be fetched with ?u=.
 */
package live.playerpro.player.dlna

import java.io.IOException
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Local HTTP server that re-serves a media URL to the renderer with the headers its source needs.
 * Requests are served at /<id>.<ext>. In an HLS playlist, a base request's entries point straight
 * at the source; the others come back through the proxy too.
 */
class ProxyServer {
    data class Request(val id: Int, val url: String, val headers: Map<String, String?>, val isBase: Boolean)

    /**
     * Port 0 lets the OS choose a free port; the socket opens as soon as the object is built.
     */
    private val serverSocket = ServerSocket(0)
    val port: Int = serverSocket.localPort
    val requestList: MutableList<Request> = Collections.synchronizedList(mutableListOf())
    /** The request id and source URL of each playlist entry handed out through the proxy. */
    private val targets: MutableSet<Pair<Int, String>> = Collections.synchronizedSet(mutableSetOf())
    /**
     * Setting this to false closes the server socket, which makes a blocked accept throw and so
     * ends startServer's loop.
     */
    var isActive = false
        set(value) {
            field = value
            if (!value) serverSocket.close()
        }

    /**
     * coroutineScope returns only after every launched client handler has finished.
     */
    suspend fun startServer() = coroutineScope {
        isActive = true
        while (this@ProxyServer.isActive) {
            val client = try {
                serverSocket.accept()
            } catch (e: IOException) {
                break
            }
            // Each client is served on the IO dispatcher so one long transfer doesn't stop new
            // connections; a client's IOException is dropped.
            launch(Dispatchers.IO) {
                try {
                    client.use { serve(it) }
                } catch (e: IOException) {
                }
            }
        }
    }

    private fun serve(client: Socket) {
        // Only the request line and headers are used, but readString also consumes any body
        // declared by Content-Length.
        val head = client.getInputStream().readString().lines()
        val path = head.first().split(" ").getOrNull(1) ?: return
        val range = head.firstOrNull { it.startsWith("Range:", true) }?.substringAfter(':')?.trim()
        // For example, /7.mp4 or /7.ts?u=... gives id 7; a non-numeric path gives null and matches
        // no request.
        val id = path.removePrefix("/").substringBefore('.').toIntOrNull()
        val request = synchronized(requestList) { requestList.firstOrNull { it.id == id } }
        val out = client.getOutputStream()
        // Without a ?u= parameter the request's own URL is fetched; otherwise the decoded
        // parameter is used.
        val target = path.substringAfter("?u=", "").let { if (it.isEmpty()) request?.url else URLDecoder.decode(it, "UTF-8") }
        // A target other than the request's own URL must be a playlist entry handed out for it.
        if (request == null || target == null || (target != request.url && request.id to target !in targets)) {
            // Unknown ids, and targets never handed out for this id, get an empty 404.
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return
        }
        val connection = URL(target).openConnection() as HttpURLConnection
        try {
            // Stored headers with a null value are skipped.
            request.headers.forEach { (name, value) -> if (value != null) connection.setRequestProperty(name, value) }
            // Passing the renderer's Range upstream lets it seek; the upstream Content-Range is
            // echoed back below.
            range?.let { connection.setRequestProperty("Range", it) }
            val code = connection.responseCode
            // For status 400 and above the error body is relayed, or an empty one if there is
            // none, and the upstream status code is kept.
            val input = (if (code >= 400) connection.errorStream else connection.inputStream) ?: "".byteInputStream()
            val type = connection.contentType ?: "application/octet-stream"
            val status = "HTTP/1.1 $code ${connection.responseMessage ?: ""}\r\nConnection: close\r\n"
            // The reply counts as a playlist when the URL contains .m3u8 or the content type
            // mentions mpegurl. The whole text is read and rewritten, so Content-Length is
            // recomputed.
            if (target.contains(".m3u8") || type.contains("mpegurl", true)) {
                // Blank lines and lines starting with # pass through unchanged. Every other line
                // is resolved against the playlist URL, so relative entries become absolute before
                // entry handles them.
                val body = input.bufferedReader().readText().lines().joinToString("\n") { line ->
                    if (line.isBlank() || line.startsWith("#")) line else entry(URL(URL(target), line).toString(), request)
                }.toByteArray()
                out.write("${status}Content-Type: $type\r\nContent-Length: ${body.size}\r\n\r\n".toByteArray())
                out.write(body)
            } else {
                // A non-playlist body is streamed unchanged; Content-Length and Content-Range are
                // copied only when upstream sent them.
                val headers = StringBuilder(status).append("Content-Type: $type\r\nAccept-Ranges: bytes\r\n")
                connection.getHeaderField("Content-Length")?.let { headers.append("Content-Length: $it\r\n") }
                connection.getHeaderField("Content-Range")?.let { headers.append("Content-Range: $it\r\n") }
                out.write(headers.append("\r\n").toString().toByteArray())
                input.copyTo(out)
            }
            out.flush()
        } finally {
            connection.disconnect()
        }
    }

    private fun entry(url: String, request: Request) =
        if (request.isBase) url else "/${request.id}.ts?u=${URLEncoder.encode(url.also { targets.add(request.id to it) }, "UTF-8")}"
}
