/*
 * Pairs a message's headers, with untyped keys and values, with its body text.
 */
package live.playerpro.player.dlna.model

data class XmlMessage(val headers: Map<*, *>, val body: String)
