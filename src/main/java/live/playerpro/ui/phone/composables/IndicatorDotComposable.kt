/*
 * Defers a call to RegexKt.IndicatorDot_9IZ8Weo, with a stored modifier, size and color, until the
 * composer invokes it.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.text.RegexKt

class IndicatorDotComposable(
    private val modifier: Modifier,
    private val dotSize: Float,
    private val color: Long,
    changed: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        // The flags come from the constant 1, and neither changed value plays any part.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        RegexKt.IndicatorDot_9IZ8Weo(modifier, dotSize, color, composer, updateChangedFlags)
    }
}
