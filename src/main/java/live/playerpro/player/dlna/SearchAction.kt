/*
 * Sends one SSDP message, the builder's current text encoded as UTF-8, to ssdpAddress through the
 * multicast socket of the manager's socket.
 */
package live.playerpro.player.dlna

import java.net.DatagramPacket

import kotlin.text.Charsets

class SearchAction(private val manager: DLNAManager, private val message: StringBuilder) {
    suspend operator fun invoke() {
        try{
            manager.socket!!.run {

                val text = message.toString()
                val bytes = text.toByteArray(Charsets.UTF_8)
                val packet = DatagramPacket(bytes,text.length,ssdpAddress)
                multicastSocket!!.send(packet)
            }

        } catch (e: Exception) {

            // Send failures, including a missing socket, are only printed.
            e.printStackTrace()
        }

    }
}
