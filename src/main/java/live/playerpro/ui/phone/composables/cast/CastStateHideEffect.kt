package live.playerpro.ui.phone.composables.cast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import live.playerpro.player.dlna.CastStatus

// Hides the list as soon as the cast state changes to CONNECTED, then remembers the new state.
internal suspend fun castStateHideEffect(
    hideIfConnected: () -> Unit,
    lastState: MutableState<CastStatus?>,
    castState: State<CastStatus?>,
) {
    // Hides only when the state changes into CONNECTED, so staying connected across reruns never
    // hides again.
    if (lastState.value != castState.value && castState.value == CastStatus.CONNECTED) {
        hideIfConnected()
    }
    lastState.value = castState.value
}
