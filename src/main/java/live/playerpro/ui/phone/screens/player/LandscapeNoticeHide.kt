package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Suspends for 5000 ms, then sets the given flag to false. If the calling coroutine is cancelled
 * first, the flag is left unchanged.
 */
internal suspend fun hideLandscapeNoticeAfterDelay(visible: MutableState<Boolean>) {
    delay(5000)
    visible.value = false
}
