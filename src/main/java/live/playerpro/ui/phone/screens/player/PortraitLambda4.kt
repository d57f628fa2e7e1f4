/*
 * Layout callback that turns measured coordinates into a Dp value stored in state. Kind 0 stores
 * one and a half times the node's height. Other kinds store the node's vertical offset inside its
 * parent. Once that offset exceeds 20.dp, it is reduced by 48.dp for kinds 1 and 3 and by 20.dp
 * for the rest.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class PortraitLambda4(
    private val density: Density,
    private val state: MutableState<Dp>,
    private val kind: Int
) : Function1<LayoutCoordinates, Unit> {
    private fun invoke0(layoutCoordinates: LayoutCoordinates) {
        val pos: Float
        when (kind) {
            0 -> {
                // toInt drops any fraction before the conversion: a height of 200 px gives 300 px,
                // which at density 2 becomes 150.dp.
                val minimumHeight = (layoutCoordinates.size.height * 1.5).toInt()
                with(density) {
                    minimumHeight.toDp()
                }
                    .let {
                        state.value = it
                    }
            }

            else -> {
                val parent = layoutCoordinates.parentLayoutCoordinates
                if (parent != null) {
                    val local = parent.localPositionOf(layoutCoordinates, Offset.Zero)
                    pos = local.y
                } else {
                    pos = 0f
                }
                val p = with(density) { pos.toDp() }
                // Offsets of 20.dp or less are kept as they are. With kind 1, 100.dp becomes
                // 52.dp; with kind 2 it becomes 80.dp; with kind 3, 30.dp becomes -18.dp.
                state.value = if (p > 20.dp) {
                    if (kind == 1 || kind == 3) p - 48.dp else p - 20.dp
                } else p
            }
        }
    }

    override fun invoke(value: LayoutCoordinates) {
        invoke0(value)
    }
}
