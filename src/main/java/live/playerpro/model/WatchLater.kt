/*
 * Watch-later entry; only id has a default, zero.
 */
package live.playerpro.model

data class WatchLater(
    val id: Int = 0,
    val vodId: Int,
    val playlistId: Int,
    val date: Int,
    val type: String
)
