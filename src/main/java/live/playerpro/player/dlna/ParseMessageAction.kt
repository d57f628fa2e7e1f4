/*
 * Turns a device description URL into a DlnaDevice and reports it to the manager. It fetches the
 * description XML and reads identity fields and the AVTransport and ConnectionManager service
 * URLs. It stops silently if the fetch fails or if the id or either AVTransport URL is missing.
 * Service URLs are made absolute against the location, and when a ConnectionManager control URL
 * exists, a GetProtocolInfo SOAP request fills in the supported media formats. The finished device
 * goes to onDeviceFound in a coroutine on the IO dispatcher.
 */
package live.playerpro.player.dlna

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import live.playerpro.player.dlna.model.DlnaDevice
import live.playerpro.player.dlna.model.DlnaMediaFormat

import org.w3c.dom.Element

class ParseMessageAction(
    private val location: String,
    private val manager: DLNAManager
) {
    suspend operator fun invoke() {

        val locationURL = location

        val responseGet = SoapRequest().get(locationURL)

        // Any non-success response ends the action with nothing reported.
        if (responseGet !is Response.Success) return

        val xml = responseGet.body

        val device = xml.let {

            createDocument(it)?.apply {
                documentElement.normalize()
            }?.run {
                // getElementsByTagName searches all descendants, so item(0) is the first device
                // element in document order; the name, model, serial and UDN lookups below
                // likewise take the first match anywhere beneath it, embedded devices included.
                val deviceElement = getElementsByTagName(
                    "device"
                )
                    .item(0) as? Element
                val friendlyName = deviceElement?.getElementsByTagName(
                    "friendlyName"
                )?.item(0)?.textContent
                val modelName = deviceElement?.getElementsByTagName(
                    "modelName"
                )?.item(0)?.textContent
                val serialNumber = deviceElement?.getElementsByTagName(
                    "serialNumber"
                )?.item(0)?.textContent
                val id = deviceElement?.getElementsByTagName(
                    "UDN"
                )?.item(0)?.textContent

                var avTransportControlURL: String? = null
                var avTransportEventURL: String? = null
                var connectionManagerControlURL: String? = null
                var connectionManagerEventURL: String? = null
                val elements = deviceElement
                    ?.run {
                        (getElementsByTagName(
                            "serviceList"
                        ).item(
                            0
                        ) as? Element)?.run {
                            getElementsByTagName("service")
                        }
                    }


                if (elements != null) {
                    // When several services share a type, the last one in the list wins.
                    for (elementIndex in 0 until elements.length) {
                        val serviceElement = elements.item(elementIndex) as Element
                        val serviceType =
                            serviceElement.getElementsByTagName(
                                "serviceType"
                            ).item(0)?.textContent

                        if (serviceType == "urn:schemas-upnp-org:service:AVTransport:1"

                        ) {

                            avTransportControlURL = serviceElement.getElementsByTagName(
                                "controlURL"
                            ).item(0)?.textContent
                            avTransportEventURL = serviceElement.getElementsByTagName(
                                "eventSubURL"
                            ).item(0)?.textContent

                        } else if (serviceType ==
                            "urn:schemas-upnp-org:service:ConnectionManager:1") {

                            connectionManagerControlURL = serviceElement.getElementsByTagName(
                                "controlURL"
                            ).item(0)?.textContent
                            connectionManagerEventURL = serviceElement.getElementsByTagName(
                                "eventSubURL"
                            ).item(0)?.textContent
                        }
                    }
                }

                // ConnectionManager URLs stay optional; without them the device is still built,
                // just with no formats.
                if (id != null &&
                    avTransportControlURL != null &&
                    avTransportEventURL != null) {

                    val lastUrlSeparator =
                        locationURL.lastIndexOf("/")

                    val baseURL = if (lastUrlSeparator > -1) {
                        locationURL.substring(0, lastUrlSeparator)
                    } else locationURL

                    // Relative service URLs are resolved against the description's location;
                    // paths starting with "/" are resolved against its host
                    fun parseURL(url: String?): String? {
                        return if (url == null ||
                            url.startsWith("http"))
                            url
                        else if (url.startsWith("/")) {
                            val hostEnd = locationURL.indexOf("/", locationURL.indexOf("://") + 3)
                            (if (hostEnd > -1) locationURL.substring(0, hostEnd) else locationURL) + url
                        }
                        else baseURL + "/" +
                                url.removePrefix(
                                    "/"
                                )
                    }

                    // The !! holds because both AVTransport URLs were checked non-null and
                    // parseURL returns non-null for non-null input; formats start empty and
                    // subscriptionId is unset.
                    DlnaDevice(
                        avTransportControlURL =
                        parseURL(
                            avTransportControlURL
                        )!!,
                        avTransportEventUrl =
                        parseURL(
                            avTransportEventURL
                        )!!,
                        subscriptionId = null,
                        connectionManagerControlURL =
                        parseURL(
                            connectionManagerControlURL
                        ),
                        connectionManagerEventURL =
                        parseURL(
                            connectionManagerEventURL
                        ),
                        serialNumber = serialNumber,
                        emptyList(),
                        id = id,
                        name = friendlyName,
                        description = modelName
                    )
                }
                else null
            }
        } ?: return

        // A null or empty ConnectionManager control URL skips the SOAP round trip and leaves
        // formats empty.
        val formats:  List<DlnaMediaFormat> =
            if (device.connectionManagerControlURL.isNullOrEmpty())
                emptyList()
            else {

        val xmlMessageGenerator = manager.xmlMessageGenerator
        // Builds a SOAP envelope whose Body holds an empty GetProtocolInfo action in the
        // ConnectionManager namespace.
        val envelope = XmlMessageGenerator.createEnvelope()
        val body = envelope.createElement("s:Body")
        envelope.documentElement?.appendChild(body)
        body.appendChild(
            envelope.createElementNS(
                "urn:schemas-upnp-org:service:ConnectionManager:1",
                "u:GetProtocolInfo"
            )
        )
        // SOAPAction names the same service type and action as the body element.
        val headers = mapOf(
            "SOAPAction" to "\"urn:schemas-upnp-org:service:ConnectionManager:1#GetProtocolInfo\"",
            "User-Agent" to xmlMessageGenerator.separator,
            "Content-Type" to "text/xml;charset=utf-8"
        )
        val protocolInfoMessage = XmlMessageGenerator.transformDocumentToString(envelope)

        val request = SoapRequest().header(headers).post(protocolInfoMessage)
        val responseAction = request.get(
            device.connectionManagerControlURL
        )


        // Only the first Sink element is read; its comma-separated list is split and blank entries
        // are dropped, while a failed request or a missing Sink yields no formats.
        when (responseAction) {
            is Response.Success -> {

                // Each entry reads protocol:network:contentFormat:additionalInfo
                (createDocument(responseAction.body)?.getElementsByTagName("Sink")?.item(0)?.textContent.orEmpty())
                    .split(",").filter { it.isNotBlank() }.map { protocolInfo ->
                    val contentFormat = protocolInfo.substringAfter(":*:").substringBefore(":")
                    // For http-get:*:video/mp4:DLNA.ORG_PN=AVC_MP4;DLNA.ORG_FLAGS=01, the content
                    // format is video/mp4 and the extra info splits into the PN and FLAGS pairs;
                    // an entry lacking :*: is parsed from its start instead.
                    val additionalInfo = protocolInfo.substringAfter(":*:").substringAfter(":").split(";")
                    // Continuing the example, this gives type video, subtype mp4, profile AVC_MP4
                    // and flags 01; a missing key becomes null, and a format with no slash fills
                    // both fields whole.
                    DlnaMediaFormat(
                        contentFormat.substringBefore("/"),
                        contentFormat.substringAfter("/"),
                        additionalInfo.firstOrNull { it.startsWith("DLNA.ORG_PN=") }
                            ?.substringAfter("DLNA.ORG_PN="),
                        additionalInfo.firstOrNull { it.startsWith("DLNA.ORG_FLAGS=") }
                            ?.substringAfter("DLNA.ORG_FLAGS=")
                    )
                }
            }
            else -> emptyList()
        }

            }
        // Copies every field of the parsed device, replacing only the format list.
        val updatedDevice = DlnaDevice(
            device.avTransportControlURL,
            device.avTransportEventUrl,
            device.subscriptionId,
            device.connectionManagerControlURL,
            device.connectionManagerEventURL,
            device.serialNumber,
            formats,
            device.id,
            device.name,
            device.description
        )

        // onDeviceFound runs in the manager's viewModelScope, so it is not tied to the caller's
        // coroutine and may still be running after invoke returns.
        manager.viewModelScope.launch(Dispatchers.IO) {
            manager.onDeviceFound(updatedDevice)
        }
    }


}
