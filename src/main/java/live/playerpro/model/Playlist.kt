/*
 * Playlist record holding connection credentials and a type; its helpers test the type and copy
 * fields into a PairingPlaylist.
 */
package live.playerpro.model

import live.playerpro.model.enums.PlaylistType

data class Playlist(
    val id: Int = 0,
    val url: String = "",
    val name: String = "",
    val username: String = "",
    val password: String = "",
    val isDefault: Boolean = false,
    val type: PlaylistType = PlaylistType.UNKNOWN
) {
    fun isSMARTERSV2(): Boolean = type == PlaylistType.SMARTERSV2
    fun isSmarters(): Boolean = type == PlaylistType.SMARTERS
    /**
     * Drops id, isDefault and type.
     */
    fun toPairing(): PairingPlaylist =
        PairingPlaylist(name, url, username, password)

}
