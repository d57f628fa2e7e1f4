/*
 * Clears the searching flag once the movie query is non-empty. An empty query leaves the flag
 * unchanged.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.runtime.MutableState

internal fun moviesSearchEffect(
    searchQuery: String,
    searching: MutableState<Boolean>,
) {
    if (searchQuery.length > 0)
                        searching.value = false
                                    }
