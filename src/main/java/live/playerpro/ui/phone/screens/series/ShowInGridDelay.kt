/*
 * Waits 500 ms, then sets showInGrid to true on the main dispatcher.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun showInGridAfterDelay(showInGrid: MutableState<Boolean>) {
    delay(500L)
    setShowInGridOnMain(showInGrid)
}
