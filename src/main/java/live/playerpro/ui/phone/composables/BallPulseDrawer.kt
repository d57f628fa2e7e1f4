/*
 * Draws three circles of diameter ballSize in a row centred on the origin, each raised by its
 * entry in yOffsets, with neighbours ballSize plus spacing apart.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class BallPulseDrawer(
    private val ballSize: Float,
    private val spacing: Float,
    private val color: Color,
    private val yOffsets: ArrayList<Float>
) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val centerY = 0f
            val centerX = 0f
            val totalWidth = 1 * (ballSize + spacing)
            // With ballSize 10 and spacing 4, the balls sit at x -14, 0 and 14; yOffsets needs at
            // least three entries.
            repeat(3) { i ->
                // left, middle and right ball around the center
                val x = when {
                    i < 1 -> -(centerX + totalWidth)
                    i == 1 -> centerX
                    else -> centerX + totalWidth
                }
                val y = centerY - yOffsets[i]
                drawCircle(color, ballSize / 2, Offset(x, y))
            }
        }
    }
}
