/*
 * Reruns Dimension.PlayButton with the isPlaying flag and onClick callback captured when this
 * object was built.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import coil.size.Dimension

// Recomposes PlayButton with the arguments captured at creation
internal class ControlsLambda15(private val isPlaying: Boolean,
                                   private val onClick: Function0<Unit>,
                                   private val changed: Int) : Function2<ComposerImpl, Int, Unit> {
/**
 * Ignores its own changed argument and uses the captured one with its lowest bit set, so a
 * captured 0 goes into updateChangedFlags as 1.
 */
override fun invoke(composer: ComposerImpl, changed: Int) {
    Dimension.PlayButton(
        isPlaying,
        onClick,
        composer,
        AnchoredGroupPath.updateChangedFlags(this.changed or 1),
    )
}}
