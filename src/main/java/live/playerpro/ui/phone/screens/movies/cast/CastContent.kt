/*
 * Recomposition callback that reruns UnsignedKt.Cast_FNF3uiM with the captured actor list, text
 * style and colour, so a restarted scope draws the cast section from the same arguments.
 */
package live.playerpro.ui.phone.screens.movies.cast

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.text.TextStyle
import kotlin.UnsignedKt
import live.playerpro.model.Actor

/** Recompose callback that draws the cast section again with the captured arguments. */
class CastContent(
    private val items: List<Actor>,
    private val style: TextStyle,
    private val color: Long,
    private val changed1: Int,
    private val changed: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, flags: Int) {
        // Bit 1 is ORed into changed1 before updateChangedFlags, while changed is passed on
        // unaltered.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed1 or 1)
        UnsignedKt.Cast_FNF3uiM(items, style, color, composer, updateChangedFlags, changed)
    }
}
