/*
 * Lays out the phone player in portrait: a full-width 16:9 box holds the main player, an ad
 * overlay until one has shown and, while a second media is set, the smaller second player with
 * switch and close buttons. Below it sit the media name with rotate and picture-in-picture
 * buttons, a row of category chips and the channel list. The screen only reads flows from the
 * player, channels and preferences view models and the auth manager's plan. Every change goes back
 * through click handlers built by PortraitLambda5, PortraitLambda7, PortraitPremiumSetter and
 * PortraitChannelSelected. The list scrolls again whenever the filtered channels or the playing
 * media change.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.playerpro.LocalAuthManager
import live.playerpro.R
import live.playerpro.ui.phone.composables.AdInterstitial
import live.playerpro.model.Channel
import live.playerpro.model.ChannelsData
import live.playerpro.model.MediaPlayable
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.PlayerViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * The portrait player: the video (and the second one in split view, with close and switch), the
 * rotate and picture-in-picture buttons, the media name, then the categories and their channels.
 * A channel plays on tap; its split button loads it in the second player (premium option).
 */
@Composable
fun Portrait(
    model: PlayerViewModel,
    channelsViewModel: ChannelsViewModel,
    userPreferencesViewModel: UserPreferencesViewModel,
    premiumFree: Boolean = false,
) {
    val context = LocalContext.current
    val mediaValue by model.media.collectAsState()
    val media2Value by model.media2.collectAsState()
    val data by channelsViewModel.data.collectAsState()
    val selected by channelsViewModel.category.collectAsState()
    val channels by channelsViewModel.filteredChannels.collectAsState()
    val plan by LocalAuthManager.current.plan.collectAsState()
    val secondarySize by userPreferencesViewModel.secondaryPlayerSize.collectAsState()

    // media, uiState and filtered are created once and overwritten with the latest collected
    // values on every recomposition. The scroll effect below therefore reads current data through
    // the same stable objects, not through values captured when it started.
    val media = remember { mutableStateOf<MediaPlayable?>(null) }.apply { value = mediaValue }
    val uiState = remember { mutableStateOf(ChannelsData()) }.apply { value = data }
    val filtered = remember { mutableStateOf(listOf<Channel>()) }.apply { value = channels }
    val showOnlyPremium = remember { mutableStateOf(false) }
    val showLoadingURL = remember { mutableStateOf(false) }
    // The ad overlay is drawn while adDisplayed is false, and its callback sets it true. The flag
    // is only remembered, not saved, and it is also handed to the channel handler.
    val adDisplayed = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // The effect is keyed on channels and mediaValue. A new filtered list or a new playing media
    // cancels any scroll still running and runs scrollToSelectedChannel again with the list state
    // and the three holders.
    LaunchedEffect(channels, mediaValue) { scrollToSelectedChannel(listState, uiState, filtered, media) }

    Column(Modifier.fillMaxSize()) {
        // On a 360 dp wide screen this box is 202.5 dp tall (360 × 9 / 16). Both players are
        // stacked inside it, with the second one drawn over the first.
        Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f)) {
            Player(Modifier.fillMaxSize(), mediaValue, PlayersManager.player1)
            if (!adDisplayed.value) AdInterstitial(Modifier.align(Alignment.BottomStart).padding(8.dp), context) { adDisplayed.value = true }
            media2Value?.let {
                // secondarySize picks the width fraction of the second player. A null value counts
                // as 1, and the index is clamped to 0..2. So 0 or any negative value gives 30%, 1
                // or null gives 40%, and 2 or more gives 50%.
                Player(
                    Modifier.fillMaxWidth(listOf(0.3f, 0.4f, 0.5f)[(secondarySize ?: 1).coerceIn(0, 2)])
                        .aspectRatio(16f / 9f).align(Alignment.BottomEnd),
                    it, PlayersManager.player2
                )
                // These buttons exist only while media2Value is non-null and sit at the top right
                // over the video. Both handlers come from PortraitLambda5 with the model and
                // differ only in the int passed: 1 for switch, 0 for close.
                Row(Modifier.align(Alignment.TopEnd)) {
                    TextButton(onClick = PortraitLambda5(model, 1)) { Text(stringResource(R.string.button_switch)) }
                    TextButton(onClick = PortraitLambda5(model, 0)) { Text(stringResource(R.string.close)) }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // While nothing plays the title is empty. The weight lets it take all the width the
            // two buttons leave.
            Text(mediaValue?.name ?: "", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f).padding(8.dp))
            TextButton(onClick = PortraitLambda7(context, 0)) { Text(stringResource(R.string.button_rotate)) }
            TextButton(onClick = PortraitLambda7(context, 1)) { Text(stringResource(R.string.button_pip)) }
        }
        LazyRow {
            // A chip is selected when its id equals the current category's id. With no category
            // chosen, selected?.id is null, so no chip with a non-null id is selected. A tap hands
            // the category to updateCategory.
            items(data.categories) { item ->
                FilterChip(
                    selected = item.id == selected?.id,
                    onClick = { channelsViewModel.updateCategory(item) },
                    label = { Text(item.name) },
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }
        }
        LazyColumn(state = listState) {
            // isCurrent marks the main player's channel, isCurrent2 the second player's, and
            // isSplit whether a second media exists. premiumFree counts as an active plan just
            // like a non-null plan. The row callback builds a PortraitChannelSelected for this
            // channel and split flag, then invokes it with the channel url.
            items(channels) { channel ->
                ListItem(
                    channel = channel,
                    isCurrent = mediaValue?.id == channel.id,
                    isCurrent2 = media2Value?.id == channel.id,
                    isSplit = media2Value != null,
                    hasActiveSub = plan != null || premiumFree,
                    onShowOnlyPremium = PortraitPremiumSetter(showOnlyPremium, 0),
                ) { split ->
                    PortraitChannelSelected(channel, split, model, showLoadingURL, adDisplayed).invoke(channel.url)
                }
            }
        }
    }
    // Dismissing the dialog clears showOnlyPremium. The same flag was handed to each row's premium
    // callback through PortraitPremiumSetter.
    if (showOnlyPremium.value) OnlyPremiumDialog { showOnlyPremium.value = false }
}

/** One channel row: its name (tap plays it) and the split button (second player). */
@Composable
fun ListItem(
    channel: Channel,
    isCurrent: Boolean,
    isCurrent2: Boolean,
    isSplit: Boolean,
    hasActiveSub: Boolean,
    onShowOnlyPremium: () -> Unit,
    onClick: (Boolean) -> Unit,
) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The name takes the primary color when the channel plays in either player. clickable
        // comes before padding, so the whole 12 dp padded area takes the tap, which is reported as
        // split false.
        Text(
            text = channel.name,
            color = if (isCurrent || isCurrent2) MaterialTheme.colorScheme.primary else Color.Unspecified,
            modifier = Modifier.weight(1f).clickable { onClick(false) }.padding(12.dp)
        )
        // The split button is hidden only for the main player's channel; a channel already in the
        // second player keeps it. Without an active plan the button calls onShowOnlyPremium
        // instead of onClick(true).
        if (!isCurrent) {
            TextButton(onClick = { if (hasActiveSub) onClick(true) else onShowOnlyPremium() }) {
                Text(stringResource(R.string.button_split_screen))
            }
        }
    }
}
