/*
 * Passes the search text to onSearch, read at the moment of the call.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.MutableState

fun submitSearch(
    onSearch: (String) -> Unit,
    searchText: MutableState<String>
) {
    onSearch.invoke(searchText.value)
}
