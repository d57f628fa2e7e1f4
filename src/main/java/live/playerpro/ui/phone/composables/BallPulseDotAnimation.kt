/*
 * Staggers a pulsing dot, then animates the float state from 0 to 50 over 350 ms, restarting
 * forever; this suspends until cancelled.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState

suspend fun animateBallPulseDot(delay: Long, index: Int, animation: MutableFloatState) = with(animation) {
    // The wait grows with index: delay 100 gives 100, 200 and 300 ms for indices 0, 1 and 2.
    kotlinx.coroutines.delay(delay + index * delay)
    animate(
        initialValue = 0f,
        targetValue = 50f,
        animationSpec = infiniteRepeatable(tween(350)),
        block = { value, _ -> floatValue = value }
    )
}
