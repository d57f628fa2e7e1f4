/*
 * Immutable name, URL and credentials of a playlist, built by Playlist.toPairing.
 */
package live.playerpro.model

data class PairingPlaylist(
    val name: String,
    val url: String,
    val username: String,
    val password: String
)
