package live.playerpro.ui.phone.screens.player

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.PlayerViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * The phone player: the portrait layout (player above the channel list) or the landscape one
 * (full-screen player with its overlay), by the current orientation.
 */
@Composable
fun PlayerScreen(model: PlayerViewModel = hiltViewModel()) {
    val channelsViewModel = hiltViewModel<ChannelsViewModel>()
    val userPreferencesViewModel = hiltViewModel<UserPreferencesViewModel>()
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Landscape(model, channelsViewModel, userPreferencesViewModel)
    } else {
        Portrait(model, channelsViewModel, userPreferencesViewModel)
    }
}
