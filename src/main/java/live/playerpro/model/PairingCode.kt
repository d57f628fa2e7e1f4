/*
 * Holds a list of playlists and a device string, each defaulting to empty.
 */
package live.playerpro.model

data class PairingCode(
    val lists: List<Playlist> = listOf(),
    val device: String = "",
)
