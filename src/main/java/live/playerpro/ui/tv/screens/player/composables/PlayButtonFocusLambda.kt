/*
 * A suspend block that asks the stored FocusRequester for focus each time it runs; it never uses
 * the coroutine scope it receives.
 */
package live.playerpro.ui.tv.screens.player.composables

import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.CoroutineScope

class PlayButtonFocusLambda(
    val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
