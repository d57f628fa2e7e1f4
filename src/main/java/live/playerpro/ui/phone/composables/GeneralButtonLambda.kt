/*
 * Stores the arguments of one GeneralButton_jfnsLPA call. When invoked with a composer, it
 * forwards the modifier companion, width, title, enabled flag, shape and nullable click handler
 * unchanged.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier

import coil.util._Bitmaps

class GeneralButtonLambda(
    val modifierCompanion: Modifier.Companion?,
    val width: Float,
    val title: String,
    val enabled: Boolean,
    val shape: RoundedCornerShape?,
    val onClick: (() -> Unit)?,
    flags: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, code: Int) {
        // The group path is derived from a fixed constant, so each call passes the same value
        // regardless of the incoming code.
        val groupPath = AnchoredGroupPath.updateChangedFlags(1572865)
        _Bitmaps.GeneralButton_jfnsLPA(
            this.modifierCompanion,
            this.width,
            this.title,
            this.enabled,
            this.shape,
            this.onClick,
            composer as ComposerImpl,
            groupPath
        )
    }
}
