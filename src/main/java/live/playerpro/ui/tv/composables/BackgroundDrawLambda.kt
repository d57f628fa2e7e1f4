/*
 * Paints a diagonal gradient background with faint white dots, then the composable's own content
 * on top; the two colours arrive as packed Long colour values and become Color via toULong.
 */
package live.playerpro.ui.tv.composables

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class BackgroundDrawLambda(val outerColor: Long, val innerColor: Long) : (ContentDrawScope) -> Unit {
  override fun invoke(scope: ContentDrawScope) {
    // Offset.Infinite stretches the gradient to the far corner, with outerColor at both ends and
    // innerColor held from 20% to 80%.
    scope.drawRect(
      brush = Brush.linearGradient(
        0.0f to Color(outerColor.toULong()),
        0.2f to Color(innerColor.toULong()),
        0.8f to Color(innerColor.toULong()),
        1.0f to Color(outerColor.toULong()),
        start = Offset.Zero,
        end = Offset.Infinite
      )
    )

    val points = mutableListOf<Offset>()

    // Grid of points, each row shifted right by half its y, giving a slanted dot pattern
    for (i in -scope.size.width.toInt() until scope.size.width.toInt() step 70) {
      // Starting i at minus the width keeps the left edge covered after the shift, e.g. row j=140
      // moves right by 70.
      for (j in 0 until (scope.size.height).toInt() step 70) {
        val x = (i + j / 2).toFloat()
        val y = j.toFloat()
        points.add(Offset(x, y))
      }
    }

    scope.drawPoints(
      points = points,
      pointMode = PointMode.Points,
      color = Color.White.copy(alpha = 0.01F),
      strokeWidth = 7F
    )
    // Content is drawn last, so it sits above the background.
    scope.drawContent()

  }
}
