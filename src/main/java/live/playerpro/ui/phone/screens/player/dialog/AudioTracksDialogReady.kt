/*
 * Sets the passed ready state to true, triggering recomposition of its readers.
 */
package live.playerpro.ui.phone.screens.player.dialog

import androidx.compose.runtime.MutableState

fun audioTracksDialogReady(ready: MutableState<Boolean>) {
    ready.value = true
}
