package live.playerpro.player.dlna

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import androidx.core.content.ContextCompat
import java.io.InputStream
import java.io.StringReader
import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.URL
import javax.xml.parsers.DocumentBuilderFactory
import live.playerpro.player.dlna.model.Subscription
import live.playerpro.player.dlna.net.UrlInfo
import live.playerpro.player.dlna.services.BackgroundService
import org.w3c.dom.Document
import org.xml.sax.InputSource

/** Setting (system property) that gives the address renderers reach this device on. */
const val LOCAL_ADDRESS_PROPERTY = "playerpro.dlna.localAddress"

/** Setting (system property) for the port of the event server that renderers call back; 5789 unless set. */
const val EVENT_PORT_PROPERTY = "playerpro.dlna.eventPort"

fun eventPort(): Int = System.getProperty(EVENT_PORT_PROPERTY)?.toIntOrNull() ?: 5789

/** This device's IPv4 address on the local network, as renderers reach it. */
fun getIPv4(): String {
    System.getProperty(LOCAL_ADDRESS_PROPERTY)?.let { return it }
    return NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
        .filter { it.isUp && !it.isLoopback }
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { it is Inet4Address }?.hostAddress ?: "127.0.0.1"
}

fun String.getUrlInfo(): UrlInfo = try {
    val url = URL(this)
    UrlInfo(url.file.ifEmpty { "/" }, url.host, if (url.port > 0) url.port else url.defaultPort)
} catch (e: Exception) {
    UrlInfo(null, null, 0)
}

/** Reads one HTTP message: the head up to its blank line, then Content-Length bytes of body. */
fun InputStream.readString(): String {
    val out = StringBuilder()
    var contentLength = 0
    val line = StringBuilder()
    while (true) {
        val b = read()
        if (b == -1) return out.toString()
        out.append(b.toChar())
        if (b != '\n'.code) {
            line.append(b.toChar())
            continue
        }
        val header = line.toString().trim()
        line.clear()
        if (header.isEmpty()) break
        if (header.startsWith("Content-Length:", true)) {
            contentLength = header.substringAfter(':').trim().toIntOrNull() ?: 0
        }
    }
    val body = ByteArray(contentLength)
    var read = 0
    while (read < contentLength) {
        val n = read(body, read, contentLength - read)
        if (n == -1) break
        read += n
    }
    return out.append(String(body, 0, read)).toString()
}

/** SID and expiry (epoch seconds) of a GENA SUBSCRIBE reply; null unless it was accepted. */
fun String.parseSubscription(): Subscription? {
    if (!startsWith("HTTP/1.1 200")) return null
    val headers = lines().drop(1).takeWhile { it.isNotBlank() }
        .associate { it.substringBefore(':').trim().uppercase() to it.substringAfter(':').trim() }
    val sid = headers["SID"]?.substringAfter("uuid:") ?: return null
    val seconds = headers["TIMEOUT"]?.substringAfter("Second-")?.toIntOrNull() ?: 1800
    return Subscription(sid, (System.currentTimeMillis() / 1000).toInt() + seconds)
}

fun String.decodeHtmlEntities(): String = replace("&lt;", "<").replace("&gt;", ">")
    .replace("&quot;", "\"").replace("&apos;", "'")
    .replace(Regex("&#(\\d+);")) { it.groupValues[1].toInt().toChar().toString() }.replace("&amp;", "&")

/** Namespace-unaware DOM of an XML text, so elements are found by their prefixed names; null if it doesn't parse. */
fun createDocument(xml: String): Document? = try {
    DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(InputSource(StringReader(xml)))
} catch (e: Exception) {
    null
}

/** Starts the cast service (notification and proxy) for a device and binds it. */
fun tryStart(context: Context, connection: ServiceConnection, device: String?) {
    val intent = Intent(context, BackgroundService::class.java)
    try {
        ContextCompat.startForegroundService(context, Intent(intent).putExtra("device", device ?: ""))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
}
