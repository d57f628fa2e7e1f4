/*
 * Carries one event notification: subscription id, sequence number, header values and the raw XML
 * body.
 */
package live.playerpro.player.dlna.model

data class EventMessage(val sid: String,
                        val seq: Int,
                        val contentType: String,
                        val nts: String,
                        val nt: String,
                        val xmlContent: String) {
    /**
     * Prints only sid, seq, nts and nt; contentType and the XML body are left out.
     */
    override fun toString(): String {
        return "Event sid: $sid($seq) / $nts / $nt"
    }
}
