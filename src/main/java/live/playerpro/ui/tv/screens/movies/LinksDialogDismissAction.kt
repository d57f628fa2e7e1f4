/*
 * Hides the links dialog by setting isVisible to false, waits 500 ms, then calls onDismiss. If the
 * coroutine is cancelled during the wait, onDismiss never runs.
 */
package live.playerpro.ui.tv.screens.movies

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LinksDialogDismissAction(
    private val onDismiss: () -> Unit,
    private val isVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isVisible.value = false
        delay(500)
        onDismiss()
    }
}
