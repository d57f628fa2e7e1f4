package live.playerpro.ui.phone.composables

import androidx.compose.runtime.MutableState

import com.ogury.ad.internal.`g4$$ExternalSyntheticLambda2`

/**
 * Sends the current search text, even when empty, to onSearch.
 */
fun submitSearch(
    onSearch: `g4$$ExternalSyntheticLambda2`,
    searchText: MutableState<String>
) {
    onSearch.invoke(searchText.value)
}
