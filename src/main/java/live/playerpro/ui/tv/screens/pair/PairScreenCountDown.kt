/*
 * Counts a Compose int state down to zero, one step per second.
 */
package live.playerpro.ui.tv.screens.pair

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun pairScreenCountDown(countDown: MutableIntState) {

    // A state already at 0 or below returns at once. A value of 3 reaches 0 after about three
    // seconds.
    while (countDown.intValue > 0) {

        delay(1000)
        countDown.intValue -= 1
    }
}
