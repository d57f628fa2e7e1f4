/*
 * Replays one IconButtonSquare__UMDTes call. The icon, modifier, two Long colours, corner radius
 * and click handler are forwarded as stored, with the composer cast to ComposerImpl.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import coil.util._Bitmaps

class IconButtonLambda(
    val icon: ImageVector,
    val modifier: Modifier?,
    val backgroundColor: Long,
    val contentColor: Long,
    val cornerRadius: Float,
    val onClick: () -> Unit,
    val flags: Int,
    val flags1: Int
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, code: Int) {
        // The lowest bit of flags is forced on before the group path is computed, while flags1
        // goes through untouched as the last argument.
        val groupPath = AnchoredGroupPath.updateChangedFlags(this.flags or 1)
        _Bitmaps.IconButtonSquare__UMDTes(
            this.icon,
            this.modifier,
            this.backgroundColor,
            this.contentColor,
            this.cornerRadius,
            this.onClick,
            composer as ComposerImpl,
            groupPath, this.flags1
        )
    }
}
