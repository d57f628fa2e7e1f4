/*
 * Draws one dot of a lazy-row indicator for each item index, coloured by whether the index equals
 * selectedIndex.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.ComposerImpl
import kotlin.text.RegexKt

class DotsIndicatorItemContent(
    private val selectedIndex: Int,
    private val selectedColor: Long,
    private val unSelectedColor: Long,
    private val dotSize: Float
) : Function4<LazyItemScopeImpl, Int, ComposerImpl, Int, Unit> {

    override fun invoke(items: LazyItemScopeImpl, index: Int, composer: ComposerImpl, changed: Int) {
        // Skip recomposition when the index is unchanged
        val dirty = if ((changed and 0x70) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // When bits 0x70 of changed are clear, the composer's check on index adds 32 if it changed
        // or 16 if not. Skipping needs the masked value 144. So changed 128 with an unchanged
        // index gives 144 and skips, while changed 0 gives 16 and the dot is drawn.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val color = if (index == selectedIndex) selectedColor else unSelectedColor
            // The dot gets a null modifier and zero flags.
            RegexKt.IndicatorDot_9IZ8Weo(null, dotSize, color, composer, 0)
        }
    }
}
