/*
 * One format a renderer reports: type and codec, with optional pn and flags.
 */
package live.playerpro.player.dlna.model

data class DlnaMediaFormat(val type: String,
                           val codec: String,
                           val pn: String?,
                           val flags: String?)
