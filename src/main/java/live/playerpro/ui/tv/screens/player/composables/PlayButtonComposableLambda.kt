/*
 * Stores the arguments of one PlayButton call so the composer can run it again. invoke casts its
 * first argument to ComposerImpl, ignores the second, and passes the stored values to
 * _Lifecycles.PlayButton_942rkJo.
 */
package live.playerpro.ui.tv.screens.player.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import coil.util._Lifecycles

class PlayButtonComposableLambda(
    val modifier: Modifier?,
    val vector: ImageVector,
    val size: Float,
    val onClick: () -> Unit,
    val changed: Int,
    val extra: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, i: Any?): Any? {
        // The lowest bit of changed is forced on before updateChangedFlags, while extra is passed
        // through as it is.
        _Lifecycles.PlayButton_942rkJo(
            modifier,
            vector,
            size,
            onClick,
            composer as ComposerImpl,
            AnchoredGroupPath.updateChangedFlags(changed or 1),
            extra
        )
        return Unit
    }
}
