/*
 * Draws a horizontal progress bar over the whole draw area. A track in lineColor at 0.24 alpha
 * spans the full width, then a solid line runs from the left edge to the current fraction. While
 * isSelected is true the fraction is seekProgress, otherwise the fixed progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package live.playerpro.ui.tv.screens.player.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

class PlayerControllerIndicatorDrawLambda(
    val progress: Float,
    val lineColor: MutableState<Color>,
    val isSelected: MutableState<Boolean>,
    val seekProgress: ParcelableSnapshotMutableFloatState
) : Function1<DrawScope, Unit> {
    override fun invoke(mode: DrawScope): Unit {
        // Both lines run along the vertical middle with the full height as stroke width, so the
        // bar fills its height and has round ends.
        val centerY = mode.size.height / 2
        mode.drawLine(
            lineColor.value.copy(alpha = 0.24f),
            Offset(0f, centerY),
            Offset(mode.size.width, centerY),
            mode.size.height,
            StrokeCap.Round
        )
        // For example, a width of 400 and a fraction of 0.25 put the end of the solid line at x =
        // 100.
        mode.drawLine(
            color = lineColor.value,
            start = Offset(0f, centerY),
            end = Offset(mode.size.width * if (isSelected.value)
                seekProgress.floatValue
            else progress, centerY),
            strokeWidth = mode.size.height,
            cap = StrokeCap.Round
        )
        return Unit
    }
}
