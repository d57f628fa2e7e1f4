package live.playerpro.ui.tv.screens.player.composables

import androidx.compose.runtime.MutableState

import coil.ImageLoaders

import kotlinx.coroutines.CoroutineScope

class PlayerControllerSeekingChangeLambda(
    val onSeekingChange: Function1<Boolean, Unit>,
    val isSelected: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Forwards the value read from isSelected through the indicator helper to onSeekingChange.
        onSeekingChange.invoke(ImageLoaders.`PlayerControllerIndicator_WMdw5o4$lambda$2`(isSelected))
    }
}
