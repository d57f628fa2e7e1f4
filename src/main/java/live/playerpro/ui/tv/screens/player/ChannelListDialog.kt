/*
 * Shows a two-column channel picker for the TV player. It is fed by the channels view model's
 * data, chosen category and filtered channels, plus the stored order preference. Each
 * recomposition re-sorts the filtered list into a state. An effect keyed on that list and on
 * whether channels show scrolls the category column, asks for focus and handles the channel
 * scrolling. Closing goes through a visible flag: Back or a pick sets it to false,
 * AnimatedVisibility hides the panel, and a second effect runs the close step.
 */
package live.playerpro.ui.tv.screens.player

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import live.playerpro.model.Channel
import live.playerpro.ui.tv.screens.channels.ListItem
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * The channel list over the TV player: the playlist's categories, and the chosen one's channels in
 * the stored order (0: by name, else by popularity), scrolled to the playing channel, which takes
 * the focus (else the chosen category takes it). OK on a channel hands it to onClick and closes the
 * list; Back closes it.
 */
@Composable
fun ChannelListDialog(
    modifier: Modifier,
    channel: Channel,
    model: ChannelsViewModel,
    preferencesModel: UserPreferencesViewModel,
    onClose: () -> Unit,
    onClick: (Channel) -> Unit,
) {
    // collectAsState rather than the lifecycle-aware variant, so these keep collecting for as long
    // as the dialog is composed.
    val data by model.data.collectAsState()
    val category by model.category.collectAsState()
    val filtered by model.filteredChannels.collectAsState()
    val order by preferencesModel.channelsOrder.collectAsState()
    // The value is reassigned on every recomposition, so the sorted list follows each change of
    // filter or order. A null order sorts with 1.
    val channels = remember { mutableStateOf(listOf<Channel>()) }.apply {
        value = filtered.sortedWith(ChannelListDialogComparator(order ?: 1))
    }
    // False at start, so the channels column is absent at first. Of the code shown, only the
    // effect below is handed this state.
    val showChannels = remember { mutableStateOf(false) }
    val visible = remember { mutableStateOf(true) }
    val listState = rememberLazyListState()
    val categoryState = rememberLazyListState()
    val categoryFr = remember { FocusRequester() }
    val channelFr = remember { FocusRequester() }
    // Keyed on the sorted list and the flag, so picking a new category, or the channels column
    // appearing, redoes the scroll and focus.
    LaunchedEffect(channels.value, showChannels.value) {
        // indexOfFirst gives -1 when no category matches, and coerceAtLeast turns that into 0, the
        // first row.
        categoryState.scrollToItem(data.categories.indexOfFirst { it.id == category?.id }.coerceAtLeast(0))
        ChannelListDialogFocus(categoryFr)
        ChannelListDialogScroll(channel, listState, channelFr, showChannels, channels)
    }
    // Keyed on visible, so the close step starts once the flag turns false, whether from Back or
    // from a channel pick.
    LaunchedEffect(visible.value) { if (!visible.value) ChannelListDialogClose(onClose) }
    BackHandler { visible.value = false }

    // The modifier from the caller goes to AnimatedVisibility, so alignment and height apply to
    // the animated panel as a whole.
    AnimatedVisibility(visible.value, modifier) {
        Row(Modifier.background(Color.Black.copy(alpha = 0.8f)).padding(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            LazyColumn(Modifier.width(200.dp), state = categoryState) {
                items(data.categories) { item ->
                    Box(if (item.id == category?.id) Modifier.focusRequester(categoryFr) else Modifier) {
                        ListItem(item.name, item.id == category?.id) { model.updateCategory(item) }
                    }
                }
            }
            if (showChannels.value) {
                LazyColumn(Modifier.width(260.dp), state = listState) {
                    // Only the playing channel's box carries channelFr. If that channel is not in
                    // this category's list, no item carries it.
                    items(channels.value) { item ->
                        Box(if (item.id == channel.id) Modifier.focusRequester(channelFr) else Modifier) {
                            // Hides the panel and then hands the channel on; the close itself
                            // follows from the visible effect above.
                            ListItem(item.name, item.id == channel.id) { visible.value = false; onClick(item) }
                        }
                    }
                }
            }
        }
    }
}
