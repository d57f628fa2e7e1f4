/*
 * Defers a call to RegexKt.DotsIndicator_2poqoh4 until the composer invokes this object. It keeps
 * the indicator's size, selected index, count, colors and modifier.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.text.RegexKt

class DotsIndicatorComposable(
    private val dotSize: Float,
    private val selectedIndex: Int,
    private val count: Int,
    changed: Int,
    private val selectedColor: Long,
    private val unSelectedColor: Long,
    private val modifier: Modifier
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The flags come from the constant 1, not from either changed value.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        // Arguments are reordered for the callee: the flags follow count, and the composer sits
        // just before the modifier.
        RegexKt.DotsIndicator_2poqoh4(dotSize, selectedIndex, count, updateChangedFlags, selectedColor, unSelectedColor, composer, modifier)
    }
}
