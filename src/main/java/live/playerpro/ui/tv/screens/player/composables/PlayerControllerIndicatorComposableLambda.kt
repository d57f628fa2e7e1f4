/*
 * Stores the arguments of one PlayerControllerIndicator_WMdw5o4 call so the composer can run it
 * again. invoke casts its first argument to ComposerImpl, drops the second, and forwards the
 * stored modifier, progress, three callbacks and two colors.
 */
package live.playerpro.ui.tv.screens.player.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import coil.ImageLoaders

class PlayerControllerIndicatorComposableLambda(
    val modifier: Modifier?,
    val progress: Float,
    val onSeek: Function1<Float, Unit>,
    val onSeekChange: Function1<Float, Unit>,
    val onSeekingChange: Function1<Boolean, Unit>,
    val color: Color,
    val backgroundColor: Color
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, i: Any?): Any? {
        // The flags come from the fixed constant 27649 passed through updateChangedFlags, not from
        // any stored field.
        ImageLoaders.PlayerControllerIndicator_WMdw5o4(
            modifier,
            progress,
            onSeek,
            onSeekChange,
            onSeekingChange,
            color,
            backgroundColor,
            composer as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(
                27649
            )
        )
        return Unit
    }
}
