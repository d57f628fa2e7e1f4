/*
 * Passes the stored colours, sizes, ball count and change flags to BallPulseSyncIndicator whenever
 * this Composer-and-Int function object is invoked, setting the lowest flag bit first.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

class BallPulseSyncIndicatorComposable(
    private val color: Color,
    private val trailColor: Color,
    private val ballSize: Float,
    private val spacing: Float,
    private val ballCount: Int,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        BallPulseSyncIndicator(color, trailColor, ballSize, spacing, ballCount, p1, updateChangedFlags(changed or 0x1))
    }
}
