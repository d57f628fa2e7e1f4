/*
 * Keeps two process-wide PlayerObject instances, a primary and a secondary, and routes ExoPlayer
 * lookups and video track choices to one of them by PlayerNumber, where NONE reaches neither. init
 * sets up both players from an activity.
 */
package live.playerpro.util.player

import androidx.activity.ComponentActivity
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.ExoPlayer

object PlayersManager {
    var isAd = false
    val player1 = PlayerObject()

    val player2 = PlayerObject()

    fun getExo(playerNumber: PlayerNumber = PlayerNumber.PRIMARY): ExoPlayer? {
        return when (playerNumber) {
            PlayerNumber.PRIMARY -> player1.exoPlayer
            PlayerNumber.SECONDARY -> player2.exoPlayer
            PlayerNumber.NONE -> null
        }
    }

    fun init(activity: ComponentActivity) {
        player1.init(activity)
        player2.init(activity)
        // Mutes the secondary player, so only the primary one is heard; if it has no ExoPlayer,
        // nothing is changed.
        player2.exoPlayer?.volume = 0f
    }

    fun setVideoTrack(group: TrackGroup, index: Int, playerNumber: PlayerNumber = PlayerNumber.PRIMARY) {
        when (playerNumber) {
            PlayerNumber.PRIMARY -> player1.selectVideoTrack(group, index)
            PlayerNumber.SECONDARY -> player2.selectVideoTrack(group, index)
            PlayerNumber.NONE -> { }
        }
    }
}
