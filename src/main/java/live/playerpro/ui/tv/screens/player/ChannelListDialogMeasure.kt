/*
 * Measures one child with the incoming constraints and places it at the origin, but reports a
 * layout whose width and height are swapped.
 */
package live.playerpro.ui.tv.screens.player

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

private class ChannelListDialogMeasure : Function3<MeasureScope, Measurable, Constraints, MeasureResult>
{
    override fun invoke(p1: MeasureScope, p2: Measurable, p3: Constraints): MeasureResult
    {
        // For example, a child measured at 300 wide and 100 tall gives a layout 100 wide and 300
        // tall; the child itself is not rotated.
        val placeable = p2.measure(p3); val w = placeable.height
        val h = placeable.width; val placementBlock: Placeable.PlacementScope.() -> Unit = { placeable.place(0, 0) }
        // Reports the measured size with width and height swapped
        return p1.layout(w, h, emptyMap(), placementBlock)
    }
}
