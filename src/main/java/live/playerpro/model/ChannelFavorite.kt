/*
 * Plain value holding three ints: an id, a playlist and an item.
 */
package live.playerpro.model

data class ChannelFavorite(val id: Int = 0, val playlist: Int = 0, val item: Int = 0)
