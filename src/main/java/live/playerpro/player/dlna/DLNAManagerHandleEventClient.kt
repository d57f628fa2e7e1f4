/*
 * Handles one UPnP event notification on an accepted socket: it reads the header lines and a
 * Content-Length body, builds an EventMessage from the SID, SEQ, NT and NTS headers, and parses
 * the XML body's first InstanceID element into a ParsedEvent. That result updates
 * transportActions, notifies dlnaListener of connection and play state, and may launch
 * parseEventPlay. A 200 OK reply is written only when an EventMessage was built, and the socket is
 * closed in every case.
 */
package live.playerpro.player.dlna

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.Socket

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import live.playerpro.player.dlna.model.EventMessage
import live.playerpro.player.dlna.model.ParsedEvent
import live.playerpro.player.dlna.model.PlayerState
import live.playerpro.player.dlna.model.TransportAction
import live.playerpro.player.dlna.model.TransportState

import org.w3c.dom.Element

fun DLNAManager.handleEventClient(clientSocket: Socket) {
    try {
        val inputReader = BufferedReader(InputStreamReader(clientSocket.getInputStream()))
        val headers = mutableMapOf<String, String>()
        val bodyBuilder = StringBuilder()
        var line = inputReader.readLine()
        var contentLength = 0

        // Headers end at the first blank line or at end of stream; lines without a colon are
        // ignored.
        while (line != null && line.isNotEmpty()) {
            val parts = line.split(":", limit = 2)
            if (parts.size == 2) {
                val key = parts[0].trim()
                val value = parts[1].trim()
                // Keys are stored with their received case, so the lookups below must match
                // exactly; only Content-Length is compared ignoring case.
                headers[key] = value
                if (key.equals("Content-Length", ignoreCase = true)) {
                    contentLength = value.toInt()
                }
            }
            line = inputReader.readLine()
        }

        if (contentLength > 0) {
            // The buffer holds at most 8192 chars, so a 20000-byte body is read in several passes.
            val bodyChars = CharArray(minOf(contentLength, 8192))
            var remaining = contentLength
            while (remaining > 0) {
                val read = inputReader.read(bodyChars, 0, minOf(remaining, bodyChars.size))
                if (read == -1) break
                bodyBuilder.append(bodyChars, 0, read)
                // Content-Length counts bytes, but the reader yields chars, so the remaining count
                // is taken from the UTF-8 size of everything read so far. For example, 10 ASCII
                // chars against a length of 12 leave 2, and a two-byte char counts twice.
                remaining = contentLength - bodyBuilder.toString().toByteArray().size
            }
        }
        // Half-close only: closing the reader would close the socket before the reply is written
        clientSocket.shutdownInput()

        val body = bodyBuilder.toString()
        // Only the part after "uuid:" is kept as the sid; a missing SID, NTS or NT yields no
        // message, while SEQ defaults to 0 and the content type to text/xml.
        val eventMessage = headers["SID"]?.substringAfter("uuid:")?.let { sid ->
            val seq = headers["SEQ"]?.toIntOrNull() ?: 0
            val contentType = headers["CONTENT-TYPE"] ?: "text/xml"
            val nts = headers["NTS"] ?: return@let null
            val nt = headers["NT"] ?: return@let null

            EventMessage(
                sid = sid,
                seq = seq,
                contentType = contentType,
                nts = nts,
                nt = nt,
                xmlContent = body.decodeHtmlEntities()
            )
        }
        eventMessage?.apply {
            // A body that createDocument cannot turn into a document gives a null parsedEvent, but
            // the reply is still sent.
            val xmlDoc = createDocument(xmlContent)
            val parsedEvent = xmlDoc?.run {
                // Only the first InstanceID element is read, and its val attribute becomes the
                // event's sid; without it no ParsedEvent is made.
                val node = getElementsByTagName("InstanceID").item(0) as? Element
                val sid = node?.getAttribute("val")
                val avTransportUri =
                    node?.getElementsByTagName("AVTransportURI")?.item(0)?.attributes?.getNamedItem("val")?.nodeValue
                        ?: ""
                val currentTrackUri =
                    node?.getElementsByTagName("CurrentTrackURI")?.item(0)?.attributes?.getNamedItem("val")?.nodeValue
                        ?: ""
                val transportStateStr = node?.getElementsByTagName("TransportState")?.item(0)
                    ?.attributes
                    ?.getNamedItem("val")?.nodeValue

                val transportState = transportStateStr?.let {
                    TransportState.valueOf(it)
                }
                val transportActionsStr = node?.getElementsByTagName("CurrentTransportActions")?.item(0)
                    ?.attributes
                    ?.getNamedItem("val")?.nodeValue

                // For example, "Play, Foo" becomes [Play] if Foo matches no TransportAction name,
                // because unknown names are dropped after trimming.
                val currentTransportActions = transportActionsStr?.split(",")?.mapNotNull { action ->
                    TransportAction.values().firstOrNull { it.name == action.trim() }
                } ?: emptyList()
                sid?.let {
                    ParsedEvent(
                        it,
                        currentTransportActions,
                        avTransportUri,
                        currentTrackUri,
                        transportState,
                    )
                }
            }
            parsedEvent?.apply {
                // A match means the renderer is showing this manager's current media; with no
                // media the URI cannot match, because media?.url is null.
                if (avTransportUri == media?.url) {
                    selectedDevice?.apply {
                        dlnaListener?.onDeviceConnected(this)
                    }
                }
                transportState?.apply {
                    // Only PLAYING and STOPPED are reported, as READY and IDLE; other states send
                    // nothing.
                    when (this) {
                        TransportState.PLAYING -> {
                            dlnaListener?.onPlayingStatusChange(PlayerState.READY)
                        }

                        TransportState.STOPPED -> {
                            dlnaListener?.onPlayingStatusChange(PlayerState.IDLE)
                        }

                        else -> {}
                    }
                }
                // An event with no recognised actions leaves the previous transportActions in
                // place.
                if (currentTransportActions.isNotEmpty()) {
                    transportActions = currentTransportActions
                    // Play being offered while stopped or transitioning on our own media triggers
                    // parseEventPlay on the IO dispatcher.
                    if (currentTransportActions.contains(TransportAction.Play) &&
                        ((transportState == TransportState.STOPPED) ||
                                (transportState == TransportState.TRANSITIONING))
                        && avTransportUri == media?.url
                    ) {
                        viewModelScope.launch(Dispatchers.IO) {
                            parseEventPlay()
                        }
                    }
                }
            }

            // Send Response
            val response = buildString {
                append("HTTP/1.1 200 OK\r\n")
                // The Server header carries the value of xmlMessageGenerator.separator.
                append("Server: ${xmlMessageGenerator.separator}\r\n")
                append("Content-Length: 0\r\n")
                append("\r\n")
            }
            // Closing the output stream through use also closes the socket.
            @Suppress("BlockingMethodInNonBlockingContext")
            clientSocket.getOutputStream().use { outputStream ->
                outputStream.write(response.toByteArray())
                outputStream.flush()
            }
        }
    } finally {
        // Runs on every path, including when no reply was sent or parsing threw.
        clientSocket.close()
    }
}
