/*
 * Connects ChannelsViewModel's category and channel flows to three columns and a shared preview
 * player. The category column picks the category, the channel column selects or plays a channel,
 * and the right column shows the selected channel. Selection is remembered state; a launched
 * effect keyed on it plays that channel in PlayersManager.player1, which the preview PlayerView
 * displays. Opening full screen stops that player and starts PlayerActivity. Both preferences are
 * collected as nullable values, and the checks below treat null as off.
 */
package live.playerpro.ui.tv.screens.channels

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.ui.PlayerView
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import kotlinx.coroutines.Job
import live.playerpro.PlayerActivity
import live.playerpro.model.Channel
import live.playerpro.util.player.PlayerObject
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * Live TV: the categories, the channels of the chosen one, and the selected channel's info with
 * its preview player (setting "show player on TV"). OK on a channel selects it (it plays in the
 * preview); OK on the selected channel, or on any when there is no preview, plays it full screen.
 * With "play on selection", focusing a channel selects it.
 */
@Composable
fun ChannelsScreen(
    channelsViewModel: ChannelsViewModel = hiltViewModel(),
    userPreferencesViewModel: UserPreferencesViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val data by channelsViewModel.data.collectAsStateWithLifecycle()
    val playlist by channelsViewModel.playlist.collectAsStateWithLifecycle()
    val category by channelsViewModel.category.collectAsStateWithLifecycle()
    val channels by channelsViewModel.filteredChannels.collectAsStateWithLifecycle()
    // Null until the preference loads. Checks compare with true, so null counts as false.
    val showPlayerOnTv by userPreferencesViewModel.showPlayerOnTv.collectAsStateWithLifecycle(null)
    val playOnSelect by userPreferencesViewModel.playOnSelect.collectAsStateWithLifecycle(null)
    // The selection lives only in this composition, not in the view model, so it clears when the
    // screen is left.
    val selectedChannel = remember { mutableStateOf<Channel?>(null) }
    val adJob = remember { mutableStateOf<Job?>(null) }
    val showPause = remember { mutableStateOf(false) }
    // Keyed on the category list, so once categories arrive the first one is chosen. A category
    // already set in the view model is kept.
    LaunchedEffect(data.categories) {
        if (category == null) data.categories.firstOrNull()?.let { channelsViewModel.updateCategory(it) }
    }
    // Example with the preview on: OK on channel A selects it and it plays in the preview; a
    // second OK on A opens it full screen. With the preview off or not yet loaded, the first OK
    // goes straight to full screen.
    val onClick = { channel: Channel ->
        if (showPlayerOnTv != true || selectedChannel.value == channel) {
            // The preview player is stopped before the full-screen activity starts.
            PlayersManager.player1.stop()
            adJob.value?.cancel()
            PlayerActivity.newInstance(context, channel, playlist.id)
            showPause.value = true
        } else {
            showPause.value = false
            selectedChannel.value = channel
        }
    }
    // Re-runs each time the selection changes, whether by click or by focus. A null selection
    // starts nothing.
    LaunchedEffect(selectedChannel.value) {
        // The media type passed to the player is derived from the channel URL.
        selectedChannel.value?.let { PlayersManager.player1.play(it, PlayerObject.getMediaType(it.url)) }
    }
    Row(Modifier.fillMaxSize().padding(24.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        LazyColumn(Modifier.width(200.dp)) {
            items(data.categories) { item ->
                ListItem(item.name, item.id == category?.id) { channelsViewModel.updateCategory(item) }
            }
        }
        LazyColumn(Modifier.width(260.dp)) {
            // With play on selection, focusing a row already selects it, so the first OK on that
            // row opens full screen. Otherwise focus does nothing.
            items(channels) { item ->
                ListItem(item.name, item == selectedChannel.value, { if (playOnSelect == true) selectedChannel.value = item }) { onClick(item) }
            }
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The right column stays empty until a channel is selected. The return only leaves
            // this column's lambda.
            val channel = selectedChannel.value ?: return@Column
            if (showPlayerOnTv == true) {
                // The view is created once without playback controls. Each update points it at
                // player1's ExoPlayer.
                AndroidView(
                    factory = { PlayerView(it).apply { useController = false } },
                    update = { it.player = PlayersManager.player1.exoPlayer },
                    modifier = Modifier.fillMaxWidth().aspectRatio(16 / 9f)
                )
            }
            Text(channel.name, style = MaterialTheme.typography.headlineSmall)
            // The show and next show lines appear only when not empty. The overview appears only
            // when it is not null.
            if (channel.show.isNotEmpty()) Text(channel.show, style = MaterialTheme.typography.titleMedium)
            if (channel.nextShow.isNotEmpty()) Text(channel.nextShow, style = MaterialTheme.typography.bodyMedium)
            channel.overview?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** A row of a TV list: filled when selected, outlined in the primary colour when focused. */
@Composable
internal fun ListItem(text: String, selected: Boolean, onFocus: () -> Unit = {}, onClick: () -> Unit) {
    // Focus wins over selection in colour: a focused row looks the same whether or not it is
    // selected.
    val focused = remember { mutableStateOf(false) }
    // onFocus runs each time the row gains focus, never when it loses focus.
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)
            .onFocusChanged { focused.value = it.isFocused; if (it.isFocused) onFocus() },
        color = when {
            focused.value -> MaterialTheme.colorScheme.onSurface
            selected -> MaterialTheme.colorScheme.primary
            else -> Color.Transparent
        },
        contentColor = when {
            focused.value -> MaterialTheme.colorScheme.surface
            selected -> MaterialTheme.colorScheme.onPrimary
            else -> MaterialTheme.colorScheme.onSurface
        },
        shape = MaterialTheme.shapes.small
    ) { Text(text, Modifier.padding(horizontal = 12.dp, vertical = 8.dp)) }
}
