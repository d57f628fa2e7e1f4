/*
 * Fetches the channels that match the current query from ChannelsViewModel and stores the returned
 * list in itemList. It suspends until getByText returns.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.runtime.MutableState
import live.playerpro.model.Channel
import live.playerpro.viewmodel.ChannelsViewModel

internal suspend fun searchByTextEffect(
    channelsViewModel: ChannelsViewModel,
    searchQuery: MutableState<String>,
    itemList: MutableState<List<Channel>>,
) {
    channelsViewModel.getByText(searchQuery.value).also { itemList.value = it }
                                }
