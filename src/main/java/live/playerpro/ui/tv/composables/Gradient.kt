package live.playerpro.ui.tv.composables

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Darkens a backdrop towards its start and bottom so the text over it stays readable. */
fun Modifier.gradient(): Modifier = drawWithContent {
    drawContent()
    drawRect(Brush.horizontalGradient(listOf(Color.Black.copy(alpha = 0.9f), Color.Transparent)))
    drawRect(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.9f))))
}
