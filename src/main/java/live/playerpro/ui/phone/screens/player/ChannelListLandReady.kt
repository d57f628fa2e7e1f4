/*
 * Sets the given Compose state flag to true, so composables reading it recompose.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState

fun markReady(readyState: MutableState<Boolean>) {
    readyState.value = true
}
