/*
 * Polls the main player once a second and copies its duration and position into the shared Compose
 * states. It then derives the progress fraction from them, and stops updating while the seeking
 * flag is set.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import live.playerpro.util.player.PlayerObject
import live.playerpro.util.player.PlayersManager

// Polls the main player once a second and publishes its duration, position and progress
internal class ControlsProgressLoop(
    private val seekingState: MutableState<Boolean>,
    private val durationState: MutableLongState,
    private val positionState: MutableLongState,
    private val progressState: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Never exits on its own; it runs until the coroutine is cancelled, which delay notices
        // between ticks.
        while (true) {
            // Re-read on every tick, so whatever player1 holds at that moment is the one polled.
            val player1: PlayerObject = PlayersManager.player1
            // Values are left alone while the user is seeking
            if (player1.exoPlayer != null && !seekingState.value) {
                val exoPlayer: ExoPlayer = player1.exoPlayer!!
                durationState.longValue = exoPlayer.duration
                val exoPlayer1: ExoPlayer = player1.exoPlayer!!
                positionState.longValue = exoPlayer1.currentPosition
                // Uses the values just stored: 30000 ms of 120000 ms gives 0.25. A duration of 0
                // makes the float division give Infinity, or NaN at position 0.
                progressState.floatValue = positionState.longValue.toFloat() / durationState.longValue
            }
            // The one-second pause is also the only point where the loop yields to other work on
            // its dispatcher.
            delay(1000L)
        }
    }
}
