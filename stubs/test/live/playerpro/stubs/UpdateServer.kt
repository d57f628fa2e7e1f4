// Stand-in for the app's update server: an HTTP server on 127.0.0.1 that serves the update feed
// (/update, JSON with the version, name, changes and mandatory flag the caller gives, and the URL of
// the APK) and the APK itself (/update.apk, the bytes the caller gives), each to a GET; anything else
// is 404. Point the system property playerpro.updateUrl at [feedUrl].
package live.playerpro.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

class UpdateServer(
    version: Int,
    versionName: String,
    changes: String,
    mandatory: Boolean,
    private val apk: ByteArray
) : Closeable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val base get() = "http://127.0.0.1:${server.address.port}"
    val feedUrl get() = "$base/update"
    /** How many times the feed was served. */
    val feedRequests = AtomicInteger()
    private val feedJson = Gson().toJson(
        mapOf("version" to version, "versionName" to versionName, "changes" to changes, "mandatory" to mandatory, "url" to "$base/update.apk")
    ).toByteArray()

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                val body = mapOf("/update" to feedJson, "/update.apk" to apk)[it.requestURI.path]
                if (body == null || it.requestMethod != "GET") return@use it.sendResponseHeaders(404, -1)
                if (body === feedJson) feedRequests.incrementAndGet()
                it.sendResponseHeaders(200, body.size.toLong())
                it.responseBody.write(body)
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
