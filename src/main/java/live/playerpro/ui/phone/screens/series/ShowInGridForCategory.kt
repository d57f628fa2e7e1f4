/*
 * Hides the grid at once when no category is selected; otherwise shows it after the 500 ms wait,
 * which equals the category rows' exit tween.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.playerpro.model.Category

suspend fun updateShowInGridForCategory(category: MutableState<Category?>, showInGrid: MutableState<Boolean>) {
    if (category.value == null) {
        showInGrid.value = false
    } else {
        withContext(Dispatchers.IO) {
            showInGridAfterDelay(showInGrid)
        }
    }
}
