package live.playerpro.player.dlna

import java.io.IOException
import java.net.DatagramPacket
import java.net.InetSocketAddress
import java.net.MulticastSocket
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The SSDP side of the control point: sends M-SEARCH from its own UDP socket and reads the replies
 * on it; each reply's LOCATION goes to ParseMessageAction.
 */
class DlnaSocket(private val listener: DlnaSocketListener, private val manager: DLNAManager) {
    val ssdpAddress: InetSocketAddress = ssdpAddress()
    var multicastSocket: MulticastSocket? = null

    fun setupSocket() {
        val socket = try {
            MulticastSocket()
        } catch (e: IOException) {
            listener.onConnectionFailed()
            return
        }
        multicastSocket = socket
        thread(isDaemon = true, name = "ssdp") { receive(socket) }
    }

    private fun receive(socket: MulticastSocket) {
        val buffer = ByteArray(8192)
        while (!socket.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (e: IOException) {
                if (!socket.isClosed) listener.onConnectionLost()
                return
            }
            val message = String(packet.data, 0, packet.length, Charsets.UTF_8)
            if (!message.startsWith("HTTP/1.1 200") && !(message.startsWith("NOTIFY") && message.contains("ssdp:alive"))) continue
            val location = message.lines().firstOrNull { it.startsWith("LOCATION:", true) }
                ?.substringAfter(':')?.trim() ?: continue
            manager.viewModelScope.launch(Dispatchers.IO) { ParseMessageAction(location, manager)() }
        }
    }

    /** Sends an M-SEARCH from this socket, so that the replies come back to it. */
    fun search() {
        val message = StringBuilder()
            .append("M-SEARCH * HTTP/1.1\r\n")
            .append("HOST: ${ssdpAddress.hostString}:${ssdpAddress.port}\r\n")
            .append("MAN: \"ssdp:discover\"\r\n")
            .append("MX: 2\r\n")
            .append("ST: upnp:rootdevice\r\n")
            .append("USER-AGENT: ${manager.xmlMessageGenerator.separator}\r\n")
            .append("\r\n")
        manager.viewModelScope.launch(Dispatchers.IO) { SearchAction(manager, message)() }
    }

    fun close() {
        multicastSocket?.close()
        multicastSocket = null
    }

    companion object {
        /** Setting (system property, "host:port") that points SSDP at another address than the multicast group. */
        const val SSDP_ADDRESS_PROPERTY = "playerpro.ssdp.address"

        fun ssdpAddress(): InetSocketAddress {
            val setting = System.getProperty(SSDP_ADDRESS_PROPERTY) ?: "239.255.255.250:1900"
            return InetSocketAddress(setting.substringBeforeLast(':'), setting.substringAfterLast(':').toInt())
        }
    }
}
