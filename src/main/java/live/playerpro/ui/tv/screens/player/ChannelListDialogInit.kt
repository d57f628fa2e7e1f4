/*
 * Sets the view model's playlist id, then loads channels on the IO dispatcher within the view
 * model's scope.
 */
package live.playerpro.ui.tv.screens.player

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.playerpro.viewmodel.ChannelsViewModel

private fun ChannelListDialogInit(channelsViewModel: ChannelsViewModel, playlistId: Int)
{
    // The id is set before the launch, so it is already in place when initChannels starts.
    channelsViewModel.playlistId = playlistId
    channelsViewModel.viewModelScope.launch(Dispatchers.IO) {
        initChannels(channelsViewModel)
    }
}
