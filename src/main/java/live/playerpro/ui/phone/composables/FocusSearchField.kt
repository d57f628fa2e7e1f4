/*
 * When searching is false, clears the search text and returns; otherwise it waits 50 ms and asks
 * the requester for focus, ignoring any exception that throws.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

import kotlinx.coroutines.delay

suspend fun focusSearchField(
    focusRequester: FocusRequester,
    searching: MutableState<Boolean>,
    searchText: MutableState<String>
) {
    val searchingState = searching.value
    if (!searchingState) {
        searchText.value = ""
        return
    }
    delay(50L)
    try {
        focusRequester.requestFocus()
    } catch (ignored: Exception) {
    }
}
