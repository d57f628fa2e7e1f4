package live.playerpro.ui.tv.composables

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

class HomeBarKtExternalSyntheticLambda4(val state: State<Dp>, val classId: Int) : Function1<Any?, Any?> {

    // Every variant offsets horizontally by the state's current Dp value
    override fun invoke(obj: Any?): Any? {
        // The x offset follows state.value on every call; 10.dp at density 2.0 gives IntOffset(20,
        // 0). The y offset is always 0.
        val density = obj as Density
        return IntOffset(with(density) { state.value.roundToPx() }, 0)
    }
}
