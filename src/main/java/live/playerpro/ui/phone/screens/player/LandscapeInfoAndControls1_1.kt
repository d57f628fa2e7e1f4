/*
 * While the info overlay is shown, stamps the current time as the last interaction, then checks
 * once a second and hides the overlay after 5 seconds without a newer stamp.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LandscapeInfoAndControls1_1(
    val infoVisible: MutableState<Boolean>,
    val infoInteractTime: MutableLongState
) : suspend (CoroutineScope) -> Unit {
    // Hides the info overlay once 5 seconds have passed since the last interaction
    override suspend fun invoke(scope: CoroutineScope) {
        if (!infoVisible.value) {
            return
        }
        infoInteractTime.longValue = System.currentTimeMillis()
        if (!infoVisible.value) {
            return
        }
        delay(1000L)
        while (true) {
            // Example: the stamp is 10000 ms and checks run at 11000 through 15000; at 15000 the
            // gap is 5000, so the overlay hides.
            if (System.currentTimeMillis() - infoInteractTime.longValue >= 5000) {
                infoVisible.value = false
            }
            if (!infoVisible.value) {
                return
            }
            delay(1000L)
        }
    }
}
