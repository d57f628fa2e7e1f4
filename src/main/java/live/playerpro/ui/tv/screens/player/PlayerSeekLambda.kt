/*
 * Implements the 30-second skip actions as a () -> Unit. classId 0 skips forward and any other
 * value skips back; each seeks the player, writes the target into positionState, then calls
 * onSeeked.
 */
package live.playerpro.ui.tv.screens.player

import androidx.compose.runtime.MutableLongState
import live.playerpro.util.player.PlayerObject

class PlayerSeekLambda(
    private val player: PlayerObject,
    private val onSeeked: () -> Unit,
    private val positionState: MutableLongState,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                // Skip forward 30 seconds
                val newPos = player.exoPlayer!!.currentPosition + 30_000
                player.seek(newPos)
                // The state takes the computed target at once, for example 45_000 becomes 75_000,
                // so the UI need not wait for the player. exoPlayer must be non-null or the !!
                // throws.
                positionState.longValue = newPos
                onSeeked()
            }
            else -> {
                // Skip backward 30 seconds
                val newPos = player.exoPlayer!!.currentPosition - 30_000
                player.seek(newPos)
                positionState.longValue = newPos
                onSeeked()
            }
        }
    }
}
