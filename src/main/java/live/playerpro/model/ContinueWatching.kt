/*
 * Pairs a vod item and playlist with a type, time and date; id defaults to 0.
 */
package live.playerpro.model

data class ContinueWatching(
    val id: Int = 0,
    val playlistId: Int,
    val vodId: Int,
    val type: String,
    val time: Int,
    val date: Long
)
