/*
 * Produces the SOAP envelopes and HTTP headers for AVTransport actions sent to a renderer. Each
 * call builds a fresh namespace-aware envelope, appends an s:Body, fills in the action element,
 * and serializes the result into an XmlMessage together with its headers. SetAVTransportURI
 * delegates its body to SetAVTransportURIAction; the other actions go through actionXml. userAgent
 * is empty until set, and it feeds both the User-Agent header and, through separator, the
 * DIDL-Lite creator.
 */
package live.playerpro.player.dlna

import java.io.StringWriter
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import live.playerpro.player.dlna.model.Media
import live.playerpro.player.dlna.model.XmlMessage
import org.w3c.dom.Document
import org.w3c.dom.Element

/** Builds the AVTransport SOAP requests; separator is the user agent, also the DIDL creator. */
class XmlMessageGenerator {
    var userAgent = ""
    val separator: String
        get() = userAgent

    fun stopXml() = actionXml("Stop")

    /**
     * Speed 1 requests normal-rate playback.
     */
    fun playXml() = actionXml("Play", "Speed" to "1")

    fun getMediaInfo() = actionXml("GetMediaInfo")

    fun getTransportInfo() = actionXml("GetTransportInfo")

    fun setAVTransportURIXml(media: Media, mime: String): XmlMessage {
        val envelope = createEnvelope()
        // mime fills the protocolInfo content format, and media.name becomes the DIDL title.
        SetAVTransportURIAction(media.name, this, mime, media, envelope).invoke(body(envelope))
        return XmlMessage(headers("SetAVTransportURI"), transformDocumentToString(envelope))
    }

    private fun actionXml(action: String, vararg arguments: Pair<String, String>): XmlMessage {
        val envelope = createEnvelope()
        // InstanceID 0 always comes first, followed by the given arguments in order; for example,
        // playXml yields InstanceID 0 and then Speed 1 inside u:Play.
        val element = envelope.createElementNS(AV_TRANSPORT, "u:$action")
        body(envelope).appendChild(element)
        (listOf("InstanceID" to "0") + arguments).forEach { (name, value) ->
            element.appendChild(envelope.createElement(name)).appendChild(envelope.createTextNode(value))
        }
        return XmlMessage(headers(action), transformDocumentToString(envelope))
    }

    /**
     * Each call appends a new body to the envelope root, so it must be called only once per
     * envelope.
     */
    private fun body(envelope: Document): Element =
        envelope.createElement("s:Body").also { envelope.documentElement.appendChild(it) }

    /**
     * The SOAPAction value is quoted, for example
     * "urn:schemas-upnp-org:service:AVTransport:1#Play".
     */
    private fun headers(action: String) = mapOf(
        "SOAPAction" to "\"$AV_TRANSPORT#$action\"",
        "User-Agent" to separator,
        "Content-Type" to "text/xml;charset=utf-8"
    )

    companion object {
        private const val AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1"

        /** An empty SOAP envelope; the caller appends its s:Body. */
        @JvmStatic
        fun createEnvelope(): Document {
            // Namespace awareness lets createElementNS and setAttributeNS record the namespaces of
            // the prefixed names.
            val document = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
                .newDocumentBuilder().newDocument()
            val envelope = document.createElementNS("http://schemas.xmlsoap.org/soap/envelope/", "s:Envelope")
            envelope.setAttributeNS(
                "http://schemas.xmlsoap.org/soap/envelope/", "s:encodingStyle",
                "http://schemas.xmlsoap.org/soap/encoding/"
            )
            document.appendChild(envelope)
            return document
        }

        @JvmStatic
        fun transformDocumentToString(document: Document): String {
            val writer = StringWriter()
            // Output is declared UTF-8, matching the charset in the Content-Type header; the
            // default transformer also writes an XML declaration.
            TransformerFactory.newInstance().newTransformer().apply {
                setOutputProperty(OutputKeys.ENCODING, "utf-8")
            }.transform(DOMSource(document), StreamResult(writer))
            return writer.toString()
        }
    }
}
