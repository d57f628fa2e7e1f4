/*
 * Recomputes the channel results when searchQuery is non-empty. If query extends the last recorded
 * text, it narrows the previous results; otherwise it filters the full itemList. Afterwards it
 * refreshes the ten-item preview, records query for the next call and clears searching.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.runtime.MutableState
import live.playerpro.model.Channel

internal fun tvFilterEffect(
    searchQuery: String,
    query: String,
    itemList: List<Channel>,
    previousSearchText: MutableState<String>,
    searchResults: MutableState<List<Channel>>,
    searchResultsLimited: MutableState<List<Channel>>,
    searching: MutableState<Boolean>,
) {
    if (searchQuery.length > 0) {
                                    searchResults.value =
                                        if (previousSearchText.value.isNotEmpty() && query.startsWith(previousSearchText.value)) {
                                            // Narrow the previous results, ignoring accents on vowels
                                            val foldedQuery = query.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u")
                                            searchResults.value.filter { it.name.replace("á", "a").replace("é", "e").replace("í", "i").replace("ó", "o").replace("ú", "u").contains(foldedQuery,true) }
                                        } else {
                                            // A fresh search matches searchQuery without regard to
                                            // case and keeps the first channel for each id.
                                            // Example: two entries with id 7 yield one.
                                            itemList.filter { it.name.contains(searchQuery,true) }.distinctBy { it.id }
                                        }
                                    // Example: 25 matches give a 10-item preview, while
                                    // searchResults keeps all 25.
                                    searchResultsLimited.value = searchResults.value.take(10)
                                    // Stored so that a later query such as "news" after "new"
                                    // takes the narrowing path.
                                    previousSearchText.value = query
                                    searching.value = false
                                    }
                                    }
