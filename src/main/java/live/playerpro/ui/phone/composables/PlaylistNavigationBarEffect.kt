package live.playerpro.ui.phone.composables

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** In landscape, hides the bottom bar after five seconds. */
public suspend fun playlistNavigationBarEffect(
    isLand: Boolean,
    showBottomBar: MutableState<Boolean>,
) {
    // In portrait nothing is hidden and the function returns at once.
    if (isLand) {
        delay(5000L)
        showBottomBar.value = false
    }
}
