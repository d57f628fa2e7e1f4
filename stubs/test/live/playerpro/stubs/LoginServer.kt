// Stand-in for the premium login server (a purchase check): an HTTP server on 127.0.0.1 that reads
// each login request (the code and device form fields) and always refuses it with 403. Give [url] to
// the app as the Remote Config value login_url.
package live.playerpro.stubs

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URLDecoder

class LoginServer : Closeable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/login"
    val requests = mutableListOf<Map<String, String>>()

    init {
        server.createContext("/login") { exchange ->
            exchange.use {
                requests += it.requestBody.readBytes().decodeToString().split('&').filter { p -> p.isNotEmpty() }
                    .associate { p -> URLDecoder.decode(p.substringBefore('='), "UTF-8") to URLDecoder.decode(p.substringAfter('='), "UTF-8") }
                val body = """{"error":"code not valid"}""".toByteArray()
                it.sendResponseHeaders(403, body.size.toLong())
                it.responseBody.write(body)
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
