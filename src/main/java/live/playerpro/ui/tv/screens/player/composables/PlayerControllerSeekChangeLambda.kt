/*
 * A suspend block that reports the current seekProgress value to onSeekChange each time it runs;
 * it does not use the scope it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package live.playerpro.ui.tv.screens.player.composables

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState

import kotlinx.coroutines.CoroutineScope

class PlayerControllerSeekChangeLambda(
    val onSeekChange: Function1<Float, Unit>,
    val seekProgress: ParcelableSnapshotMutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onSeekChange.invoke(seekProgress.floatValue)
    }
}
