/*
 * Run as a suspend block, it tells onSeekingChange whether seek mode is on, reading isSelected
 * when it runs rather than when it is built.
 */
package live.playerpro.ui.tv.screens.player.composables

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class PlayerControllerSeekingChangeLambda(
    val onSeekingChange: Function1<Boolean, Unit>,
    val isSelected: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Forwards the value read from isSelected to onSeekingChange.
        onSeekingChange.invoke(isSelected.value)
    }
}
