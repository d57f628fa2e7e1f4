/*
 * Clears the searching flag for series once the query is non-empty. An empty query changes
 * nothing.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.runtime.MutableState

internal fun seriesSearchEffect(
    searchQuery: String,
    searching: MutableState<Boolean>,
) {
    if (searchQuery.length > 0) searching.value = false
                                    }
