package live.playerpro.ui.tv.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** Draws [Clock12Hr] again with the arguments it was first called with. */
class ClockLambda(
    private val modifier: Modifier,
    private val color: Color,
    private val style: TextStyle,
    private val showDate: Boolean,
) {
    @Composable
    operator fun invoke() {
        // Holds no state. Each call passes the four values fixed at construction.
        Clock12Hr(modifier, color, style, showDate)
    }
}
