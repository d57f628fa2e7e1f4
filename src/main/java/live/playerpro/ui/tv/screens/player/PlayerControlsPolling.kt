package live.playerpro.ui.tv.screens.player

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay
import live.playerpro.util.player.PlayerObject

/** Poll player position + duration into the supplied state holders until cancelled. */
suspend fun pollPlayback(
    player: PlayerObject,
    durationState: MutableLongState,
    positionState: MutableLongState,
) {
    // Runs until the calling coroutine is cancelled; delay is where cancellation takes effect.
    while (true) {
        // While exoPlayer is null, both states keep their last values and polling carries on.
        player.exoPlayer?.let {
            durationState.longValue = it.duration
            positionState.longValue = player.exoPlayer!!.currentPosition
        }
        // With a one-second interval, the displayed position can lag the player by up to 1 000 ms.
        delay(1_000)
    }
}
