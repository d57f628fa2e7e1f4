/*
 * Holds the arguments for one of two button composables and replays them when called with a
 * composer. Two constructors take the same parameter types in a different order, and that order
 * picks the target: the modifier-first one sets kind 1 and the text-first one sets kind 0. invoke
 * derives the group path from the stored flags and passes every other stored value through
 * unchanged.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

import coil.size.Dimension
import coil.util._Bitmaps

class CustomButtonLambda : Function2<Composer, Int, Unit> {

    val modifier: Modifier?
    val icon: ImageVector?
    val backgroundColor: Long
    val contentColor: Long
    val flags: Int
    val flags1: Int
    /**
     * Chooses the target in invoke: 0 calls CustomButton_jB83MbM, and any other value calls
     * MovieButton_jB83MbM.
     */
    val kind: Int
    val onClick: () -> Unit
    val text: String

    /**
     * Putting modifier before text is what marks this overload, and it sets kind to 1, so invoke
     * takes the MovieButton path.
     */
    constructor(
        modifier: Modifier?,
        text: String,
        icon: ImageVector?,
        backgroundColor: Long,
        contentColor: Long,
        onClick: () -> Unit,
        flags: Int,
        flags1: Int
    ) {
        this.modifier = modifier
        this.text = text
        this.icon = icon
        this.backgroundColor = backgroundColor
        this.contentColor = contentColor
        this.onClick = onClick
        this.flags = flags
        this.flags1 = flags1
        this.kind = 1
    }

    /**
     * This text-first overload sets kind to 0, so invoke takes the CustomButton path.
     */
    constructor(
        text: String,
        modifier: Modifier?,
        icon: ImageVector?,
        backgroundColor: Long,
        contentColor: Long,
        onClick: () -> Unit,
        flags: Int,
        flags1: Int
    ) {
        this.text = text
        this.modifier = modifier
        this.icon = icon
        this.backgroundColor = backgroundColor
        this.contentColor = contentColor
        this.onClick = onClick
        this.flags = flags
        this.flags1 = flags1
        this.kind = 0
    }

    override operator fun invoke(composer: Composer, code: Int) {
        // The lowest bit of flags is forced on before updateChangedFlags for both branches, while
        // flags1 is passed on as stored.
        val groupPath = AnchoredGroupPath.updateChangedFlags(this.flags or 1)
        when (this.kind) {
            0 -> _Bitmaps.CustomButton_jB83MbM(
                groupPath, this.flags1,
                this.backgroundColor,
                this.contentColor,
                composer as ComposerImpl,
                this.modifier,
                this.icon,
                this.text,
                this.onClick
            )
            else -> Dimension.MovieButton_jB83MbM(
                groupPath, this.flags1,
                this.backgroundColor,
                this.contentColor,
                composer as ComposerImpl,
                this.modifier,
                this.icon,
                this.text,
                this.onClick
            )
        }
    }
}
