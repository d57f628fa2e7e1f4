// Stand-in for a DLNA media renderer (a TV), for tests, on loopback: answers SSDP M-SEARCH by
// unicast UDP, serves its device description, runs AVTransport (SetAVTransportURI, Play, Stop,
// GetMediaInfo, GetTransportInfo) and ConnectionManager (GetProtocolInfo) SOAP actions on its own
// state, accepts GENA SUBSCRIBE/UNSUBSCRIBE and sends LastChange NOTIFY to the subscribers. On Play
// it fetches the media it was given, as a TV does. The app's SSDP search is pointed at it through
// the setting DlnaSocket.SSDP_ADDRESS_PROPERTY.
package live.playerpro.player.dlna

import java.io.InputStream
import java.io.OutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.concurrent.thread

class RendererStandIn(private val name: String = "Living room TV") : AutoCloseable {
    private val loopback = InetAddress.getLoopbackAddress()
    private val udp = DatagramSocket(0, loopback)
    private val http = ServerSocket(0, 50, loopback)
    private val notifier = Executors.newSingleThreadExecutor()
    private var seq = 0

    val udn = "uuid:${UUID.randomUUID()}"
    val ssdpAddress = "127.0.0.1:${udp.localPort}"
    val location = "http://127.0.0.1:${http.localPort}/desc.xml"

    @Volatile var transportState = "NO_MEDIA_PRESENT"
    @Volatile var currentUri = ""
    @Volatile var currentMetadata = ""
    /** Media types SetAVTransportURI takes (error 714 for others); null takes any. */
    @Volatile var acceptedTypes: List<String>? = null
    /** SOAP actions in the order received. */
    val actions = CopyOnWriteArrayList<String>()
    /** sid (without "uuid:") to callback URL. */
    val subscribers = ConcurrentHashMap<String, String>()
    /** What Play fetched: each URL with its status and body. */
    val fetched = CopyOnWriteArrayList<Triple<String, Int, String>>()

    init {
        thread(isDaemon = true) { ssdpLoop() }
        thread(isDaemon = true) {
            while (!http.isClosed) {
                val client = try { http.accept() } catch (e: Exception) { break }
                thread(isDaemon = true) { client.use { runCatching { serve(it) } } }
            }
        }
    }

    private fun ssdpLoop() {
        val buffer = ByteArray(4096)
        while (!udp.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try { udp.receive(packet) } catch (e: Exception) { break }
            val text = String(packet.data, 0, packet.length)
            // Any M-SEARCH carrying ssdp:discover gets the same rootdevice reply at once, on a
            // loopback port of its own; a real renderer listens on the SSDP multicast group,
            // replies only to a search target it matches (ssdp:all, upnp:rootdevice, its device or
            // service types) and first waits a random time up to MX.
            if (!text.startsWith("M-SEARCH") || !text.contains("ssdp:discover")) continue
            val reply = "HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n" +
                "LOCATION: $location\r\nSERVER: Linux UPnP/1.0 RendererStandIn/1\r\n" +
                "ST: upnp:rootdevice\r\nUSN: $udn::upnp:rootdevice\r\n\r\n"
            udp.send(DatagramPacket(reply.toByteArray(), reply.length, packet.socketAddress))
        }
    }

    /** The user stops playback on the TV itself. */
    fun pressStop() {
        transportState = "STOPPED"
        sendEvents()
    }

    private fun serve(client: Socket) {
        val (requestLine, headers, body) = readMessage(client.getInputStream())
        val (method, path) = requestLine.split(" ")
        val out = client.getOutputStream()
        when {
            method == "GET" && path == "/desc.xml" -> respond(out, 200, description(), "text/xml")
            method == "POST" && path == "/AVTransport/control" ->
                soap(out, AV_TRANSPORT, headers["SOAPACTION"].orEmpty().substringAfter('#').trim('"'), body)
            method == "POST" && path == "/ConnectionManager/control" -> soap(out, CONNECTION_MANAGER, "GetProtocolInfo", body)
            method == "SUBSCRIBE" && path == "/AVTransport/event" -> subscribe(out, headers)
            method == "UNSUBSCRIBE" && path == "/AVTransport/event" -> {
                subscribers.remove(headers["SID"].orEmpty().substringAfter("uuid:"))
                respond(out, 200, "", "text/plain")
            }
            else -> respond(out, 404, "", "text/plain")
        }
    }

    private fun subscribe(out: OutputStream, headers: Map<String, String>) {
        // A SID header is taken as a renewal, and a new subscription is stored with whatever
        // CALLBACK holds, even nothing; the timeout is always Second-60 whatever was asked and
        // entries never expire, whereas a real renderer answers 412 to a subscribe without a valid
        // callback and drops a subscriber whose timeout runs out.
        val sid = headers["SID"]?.substringAfter("uuid:") ?: UUID.randomUUID().toString().also {
            subscribers[it] = headers["CALLBACK"].orEmpty().trim('<', '>')
        }
        if (!subscribers.containsKey(sid)) return respond(out, 412, "", "text/plain")
        out.write("HTTP/1.1 200 OK\r\nSID: uuid:$sid\r\nTIMEOUT: Second-60\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
        out.flush()
        // Every subscriber gets this event, and SEQ comes from one counter shared by all of them;
        // UPnP sends the initial event only to the new subscriber, with SEQ 0, and counts SEQ per
        // subscription.
        sendEvents()
    }

    private fun soap(out: OutputStream, service: String, action: String, body: String) {
        actions += action
        fun arg(name: String) = Regex("<$name>(.*?)</$name>", RegexOption.DOT_MATCHES_ALL).find(body)?.groupValues?.get(1)?.unescape().orEmpty()
        val result = when (action) {
            "SetAVTransportURI" -> {
                val type = arg("CurrentURIMetaData").substringAfter("http-get:*:").substringBefore(':')
                if (acceptedTypes?.contains(type) == false) return fault(out, 714, "Illegal MIME-type")
                currentUri = arg("CurrentURI")
                currentMetadata = arg("CurrentURIMetaData")
                transportState = "STOPPED"
                ""
            }
            "Play" -> {
                if (currentUri.isEmpty()) return fault(out, 701, "Transition not available")
                transportState = "PLAYING"
                val uri = currentUri
                thread(isDaemon = true) { fetch(uri) }
                ""
            }
            "Stop" -> {
                if (currentUri.isNotEmpty()) transportState = "STOPPED"
                ""
            }
            "GetMediaInfo" -> "<NrTracks>1</NrTracks><CurrentURI>${currentUri.escape()}</CurrentURI>" +
                "<CurrentURIMetaData>${currentMetadata.escape()}</CurrentURIMetaData>"
            "GetTransportInfo" -> "<CurrentTransportState>$transportState</CurrentTransportState>" +
                "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>"
            "GetProtocolInfo" -> "<Source></Source><Sink>http-get:*:video/mp4:DLNA.ORG_PN=AVC_MP4_BL_CIF15_AAC_520;" +
                "DLNA.ORG_FLAGS=01700000000000000000000000000000,http-get:*:video/mpeg:*,http-get:*:application/vnd.apple.mpegurl:*</Sink>"
            else -> return fault(out, 401, "Invalid Action")
        }
        respond(out, 200, envelope("<u:${action}Response xmlns:u=\"$service\">$result</u:${action}Response>"), "text/xml; charset=\"utf-8\"")
        if (action in listOf("SetAVTransportURI", "Play", "Stop")) sendEvents()
    }

    private fun fault(out: OutputStream, code: Int, description: String) = respond(
        out, 500, envelope(
            "<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring><detail>" +
                "<UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>$code</errorCode>" +
                "<errorDescription>$description</errorDescription></UPnPError></detail></s:Fault>"
        ), "text/xml; charset=\"utf-8\""
    )

    /** GETs the media as a TV does, and the first entry of an HLS playlist too. */
    private fun fetch(uri: String) {
        val connection = URL(uri).openConnection() as HttpURLConnection
        val code = connection.responseCode
        val text = (if (code < 400) connection.inputStream else connection.errorStream)?.use { it.readBytes().decodeToString() }.orEmpty()
        fetched += Triple(uri, code, text)
        if (text.startsWith("#EXTM3U")) {
            text.lines().firstOrNull { it.isNotBlank() && !it.startsWith("#") }?.let { fetch(URL(URL(uri), it).toString()) }
        }
    }

    /** Sends a LastChange event with the whole AVTransport state to every subscriber. */
    private fun sendEvents() {
        val actionsNow = if (transportState == "PLAYING") "Stop,Seek" else if (currentUri.isEmpty()) "" else "Play"
        val event = "<Event xmlns=\"urn:schemas-upnp-org:metadata-1-0/AVT/\"><InstanceID val=\"0\">" +
            "<TransportState val=\"$transportState\"/><AVTransportURI val=\"${currentUri.escape()}\"/>" +
            "<CurrentTrackURI val=\"${currentUri.escape()}\"/>${if (actionsNow.isEmpty()) "" else "<CurrentTransportActions val=\"$actionsNow\"/>"}</InstanceID></Event>"
        val body = "<?xml version=\"1.0\"?><e:propertyset xmlns:e=\"urn:schemas-upnp-org:event-1-0\"><e:property>" +
            "<LastChange>${event.escape()}</LastChange></e:property></e:propertyset>"
        subscribers.forEach { (sid, callback) ->
            val number = seq++
            notifier.execute {
                runCatching {
                    val url = URL(callback)
                    Socket(url.host, url.port).use { socket ->
                        socket.getOutputStream().write(
                            ("NOTIFY ${url.path} HTTP/1.1\r\nHOST: ${url.host}:${url.port}\r\nCONTENT-TYPE: text/xml; charset=\"utf-8\"\r\n" +
                                "NT: upnp:event\r\nNTS: upnp:propchange\r\nSID: uuid:$sid\r\nSEQ: $number\r\n" +
                                "Content-Length: ${body.length}\r\n\r\n$body").toByteArray()
                        )
                        readMessage(socket.getInputStream())
                    }
                }
            }
        }
    }

    private fun description() = """<?xml version="1.0"?>
<root xmlns="urn:schemas-upnp-org:device-1-0"><specVersion><major>1</major><minor>0</minor></specVersion>
<device><deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>$name</friendlyName>
<manufacturer>Stand-in</manufacturer><modelName>Renderer stand-in</modelName><serialNumber>0001</serialNumber><UDN>$udn</UDN>
<serviceList>
<service><serviceType>$AV_TRANSPORT</serviceType><serviceId>urn:upnp-org:serviceId:AVTransport</serviceId>
<controlURL>/AVTransport/control</controlURL><eventSubURL>/AVTransport/event</eventSubURL></service>
<service><serviceType>$CONNECTION_MANAGER</serviceType><serviceId>urn:upnp-org:serviceId:ConnectionManager</serviceId>
<controlURL>ConnectionManager/control</controlURL><eventSubURL>ConnectionManager/event</eventSubURL></service>
</serviceList></device></root>"""

    /**
     * Closing announces nothing over SSDP, whereas a real device sends ssdp:byebye when it leaves
     * the network.
     */
    override fun close() {
        udp.close()
        http.close()
        notifier.shutdownNow()
    }

    companion object {
        const val AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1"
        const val CONNECTION_MANAGER = "urn:schemas-upnp-org:service:ConnectionManager:1"

        private fun envelope(content: String) = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope " +
            "xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
            "<s:Body>$content</s:Body></s:Envelope>"

        private fun String.escape() = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

        private fun String.unescape() = replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&")

        private fun respond(out: OutputStream, code: Int, body: String, type: String) {
            val bytes = body.toByteArray()
            out.write("HTTP/1.1 $code ${if (code == 200) "OK" else "Error"}\r\nContent-Type: $type\r\nContent-Length: ${bytes.size}\r\nConnection: close\r\n\r\n".toByteArray())
            out.write(bytes)
            out.flush()
        }

        /** Request or status line, headers (names upper-cased) and body of one HTTP message. */
        private fun readMessage(input: InputStream): Triple<String, Map<String, String>, String> {
            val head = StringBuilder()
            while (!head.endsWith("\r\n\r\n")) {
                val b = input.read()
                if (b == -1) break
                head.append(b.toChar())
            }
            val lines = head.lines().filter { it.isNotEmpty() }
            val headers = lines.drop(1).associate { it.substringBefore(':').trim().uppercase() to it.substringAfter(':').trim() }
            val length = headers["CONTENT-LENGTH"]?.toIntOrNull() ?: 0
            val body = ByteArray(length)
            var read = 0
            while (read < length) {
                val n = input.read(body, read, length - read)
                if (n == -1) break
                read += n
            }
            return Triple(lines.firstOrNull().orEmpty(), headers, String(body, 0, read))
        }
    }
}
