package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import live.playerpro.model.Channel
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

// Re-runs the landscape channel list with the same arguments on recomposition.
fun channelListLandRestart(modifier: Modifier,
                           channelsViewModel: ChannelsViewModel,
                           userPreferencesViewModel: UserPreferencesViewModel,
                           channel: Channel,
                           onBack: () -> Unit,
                           onMediaClick: (Channel) -> Unit): @Composable () -> Unit = {
    ChannelListLand(modifier, channelsViewModel, userPreferencesViewModel, channel, onBack, onMediaClick)
}
