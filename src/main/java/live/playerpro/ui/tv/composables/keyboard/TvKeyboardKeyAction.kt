package live.playerpro.ui.tv.composables.keyboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffsetKt
import androidx.media3.ui.HtmlUtils
import com.chartboost.sdk.Chartboost
import kotlin.math.MathKt

internal class TvKeyboardKeyAction(
    private val key: KeyboardKey,
    private val onKeyPress: (String) -> Unit,
    private val onDeletePress: () -> Unit,
    private val onEnterPress: () -> Unit,
    private val isCapsLockEnabled: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        when (key) {
            is KeyboardKey.Label -> {
                val isUpperCase = isCapsLockEnabled.value
                // Case follows the caps-lock state at press time; the label's own case is ignored.
                onKeyPress(if (isUpperCase) key.text.uppercase() else key.text.lowercase())
            }

            is KeyboardKey.Icon -> {
                // Icons dispatch by comparing the vector itself; an icon matching none of these
                // does nothing.
                when (key.imageVector) {
                    Chartboost.getKeyboardCapslock() -> isCapsLockEnabled.value =
                        !isCapsLockEnabled.value

                    HtmlUtils.getArrowCircleLeft() -> onDeletePress()
                    MathKt.getSpaceBar() -> onKeyPress(" ")
                    IntOffsetKt.getArrowCircleRight() -> onEnterPress()
                }
            }
        }
    }
}
