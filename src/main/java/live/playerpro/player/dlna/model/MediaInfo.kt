/*
 * Creator and title of a media item, either of which may be absent.
 */
package live.playerpro.player.dlna.model

data class MediaInfo(val creator: String?,
                     val title: String?)
