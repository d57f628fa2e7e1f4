/*
 * Picks the selected channel after a category change, and leaves the selection as it is while no
 * category is selected.
 */
package live.playerpro.ui.tv.screens.channels

import androidx.compose.runtime.MutableState
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.ChannelsData

fun updateSelectedChannel(
    data: ChannelsData,
    selectedCategory: MutableState<ChannelCategory?>,
    channelListFiltered: MutableState<List<Channel>>,
    selectedChannel: MutableState<Channel?>
) {
    if (selectedCategory.value != null) {
        // For category id 5, the first channel whose categoryList holds 5 is chosen. For id 0, the
        // first filtered channel is chosen. If nothing matches, the selection becomes null.
        selectedChannel.value = (if (selectedCategory.value!!.id != 0) data.channels.find { it1 -> it1.categoryList.contains(selectedCategory.value!!.id) } else channelListFiltered.value.firstOrNull())?.let {
            it
        }
    }
}
