@file:JvmName("ChannelKt")

package live.playerpro.model

import live.playerpro.player.dlna.model.Media
import live.playerpro.player.dlna.model.ProxyLevel

/**
 * Only name, image and url reach the cast Media; headers and license data are not passed.
 */
fun Channel.toCastMedia(): Media {
    val level = ProxyLevel.Disabled
    return Media(this.name, this.image, this.url)
}
