/*
 * Invokes UnsignedKt.UnderlinedIndicator_jA1GFJw with the captured tab bounds, focus flag,
 * modifier and two colors, using the composer from the first argument. The second argument is
 * ignored, and the stored changed flags get their lowest bit set before updateChangedFlags.
 */
package live.playerpro.ui.tv.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpRect

import kotlin.UnsignedKt

class HomeBarKtExternalSyntheticLambda5(
    val currentTabPosition: DpRect,
    val focused: Boolean,
    val modifier: Modifier.Companion,
    val primaryColor: Long,
    val secondaryColor: Long,
    val changed: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val composer = obj as ComposerImpl
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        UnsignedKt.UnderlinedIndicator_jA1GFJw(currentTabPosition, focused, modifier, primaryColor, secondaryColor, composer, updateChangedFlags)
        return Unit
    }
}
