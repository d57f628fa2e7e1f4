/*
 * Wraps a call to CloseableKt.CustomIcon_cf5BqRc as a composable function object. It holds the
 * icon, modifier, tint, click callback and two flag values until the composer invokes it.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.io.CloseableKt

class CustomIconComposable(
    private val imageVector: ImageVector,
    private val modifier: Modifier,
    private val tint: Long,
    private val onClick: Function0<Unit>,
    private val changed: Int,
    private val defaults: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changedFlags: Int) {
        // The stored changed value gets its lowest bit set before going through
        // updateChangedFlags, and the changedFlags argument given to invoke is not used.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        // defaults is forwarded unchanged, next to the recomputed flags.
        CloseableKt.CustomIcon_cf5BqRc(imageVector, modifier, tint, onClick, composer, updateChangedFlags, defaults)
    }
}
