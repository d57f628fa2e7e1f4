/*
 * Sets the grid flag from the selected category. A cleared selection turns the grid off at once,
 * and a new selection turns it on after a delay.
 */
package live.playerpro.ui.phone.screens.movies

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import live.playerpro.model.Category

internal suspend fun updateShowInGrid(
    category: MutableState<Category?>,
    showInGrid: MutableState<Boolean>,
) {
    val currentCategory = category.value
    if (currentCategory == null) {
        showInGrid.value = false
    } else {
        // The 500 ms wait is the same length as the row exit tween, so the grid appears once the
        // other rows have had time to shrink away.
        withContext(Dispatchers.IO) {
            delay(500)
            withContext(Dispatchers.Main) {
                // The state write is made back on the main dispatcher.
                showInGrid.value = true
            }
        }
    }
}
