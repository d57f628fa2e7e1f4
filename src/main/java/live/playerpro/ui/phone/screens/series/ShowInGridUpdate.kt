/*
 * Switches to the main dispatcher before writing true, so the write happens there whichever
 * dispatcher calls.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun setShowInGridOnMain(showInGrid: MutableState<Boolean>) {
    withContext(Dispatchers.Main) {
        showInGrid.value = true
    }
}
