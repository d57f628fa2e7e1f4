/*
 * The channel panel reads three flows from ChannelsViewModel and the sort order from the
 * preferences. These are the category list, the selected category and that category's channels.
 * Tapping a chip only stores the category locally; an effect keyed on that value then asks the
 * view model to switch. The view model's category and channels flows then update the chips and the
 * list. A second effect scrolls the list to the playing channel whenever the channel count
 * changes. Tapping a channel hands it to onMediaClick.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.playerpro.R
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.UserPreferencesViewModel

/**
 * The channel list over the landscape player: a row of categories, then the channels of the chosen
 * one in the stored order (0: by name, else by popularity), scrolled to the playing channel.
 */
@Composable
fun ChannelListLand(
    modifier: Modifier = Modifier,
    channelsViewModel: ChannelsViewModel,
    userPreferencesViewModel: UserPreferencesViewModel,
    channel: Channel?,
    onBack: () -> Unit,
    onMediaClick: (Channel) -> Unit,
) {
    val data by channelsViewModel.data.collectAsState()
    val selected by channelsViewModel.category.collectAsState()
    val filtered by channelsViewModel.filteredChannels.collectAsState()
    val order by userPreferencesViewModel.channelsOrder.collectAsState()
    // The last tapped category starts as null, so the effect below does nothing on first
    // composition.
    val category = remember { mutableStateOf<ChannelCategory?>(null) }
    val list = remember { mutableStateOf(listOf<Channel>()) }
    // The list is re-sorted on every recomposition from the filtered channels. Order 0 sorts by
    // name, and any other value, including null, sorts by popularity.
    list.value = filtered.sortedWith(if (order == 0) ChannelListLandSortedBy() else ChannelListLandSortedByPopularity())
    // The effect is keyed on the tapped category, so updateCategory runs once per new choice.
    // Tapping the chip already stored sets an equal value, which does not restart the effect.
    LaunchedEffect(category.value) { category.value?.let { channelsViewModel.updateCategory(it) } }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The effect is keyed on the list size only. A reorder of the same number of channels, such as
    // a change of sort order, does not re-scroll. With no playing channel, nothing scrolls.
    LaunchedEffect(list.value.size) { channel?.let { scrollToStream(scope, list, it, listState) } }

    Column(modifier.background(MaterialTheme.colorScheme.surface.copy(alpha = 0.9f))) {
        Row {
            TextButton(onClick = onBack) { Text(stringResource(R.string.close)) }
        }
        LazyRow {
            items(data.categories) { item ->
                FilterChip(
                    selected = item.id == selected?.id,
                    onClick = ChannelListLandCategoryClick(item, category),
                    label = { Text(item.name) },
                    modifier = Modifier.padding(horizontal = 4.dp)
                )
            }
        }
        LazyColumn(state = listState) {
            items(list.value) { item ->
                Text(
                    text = item.name,
                    color = if (item.id == channel?.id) MaterialTheme.colorScheme.primary else Color.Unspecified,
                    modifier = Modifier.fillMaxWidth().clickable(onClick = onMediaClickAction(onMediaClick, item)).padding(12.dp)
                )
            }
        }
    }
}
