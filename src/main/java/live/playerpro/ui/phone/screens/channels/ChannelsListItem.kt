/*
 * Renders one row of a lazy channel list: an event layout or a regular layout with its favorite,
 * reminder and shortcut actions bound to that row's channel. Each row ends in a divider, and an ad
 * banner follows periodically. Callbacks are wrapped in remember, keyed on the callback and
 * channel, so the same lambdas survive recomposition.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.playerpro.model.Channel
import live.playerpro.ui.phone.screens.ads.ZenvovelBanner
import live.playerpro.ui.theme.smallSpacing

@Composable
fun LazyItemScope.ChannelsListItem(
    index: Int,
    items: List<Channel>,
    isCategoryEvents: Boolean,
    onClick: (Channel) -> Unit,
    onFavoriteChange: (Channel, Boolean) -> Unit,
    onSetReminder: (Channel) -> Unit,
    steps: Int,
    channelList: List<Channel>,
) {
    // Throws if index is outside items.
    val channel = items[index]
    if (isCategoryEvents) {
        ChannelListItemEvent(
            channel,
            onClick = remember(onClick, channel) { { onClick(channel) } },
        )
    } else {
        // The shortcut action reuses onFavoriteChange with true, so it marks the channel as a
        // favorite.
        ChannelItemList(
            channel = channel,
            setFav = remember(onFavoriteChange, channel) {
                { f -> onFavoriteChange(channel, f) }
            },
            setReminder =
                remember(onSetReminder, channel) { { onSetReminder(channel) } },
            setShortCut =
                remember(onFavoriteChange, channel) {
                    { onFavoriteChange(
                        channel,
                        true,
                    ) }
                },
            onClick = remember(onClick, channel) { { onClick(channel) } },
        )
    }
    // A banner is inserted after every `steps` items, except after the last one
    if ((index + 1) % steps == 0 && index + 1 < channelList.size) {
        // Reached when index+1 is a multiple of steps and not the list end. With steps 5 and 12
        // channels, this happens at indices 4 and 9. steps must be nonzero, since Int modulo by
        // zero throws.
        HorizontalDivider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.1f),
        )
        ZenvovelBanner(
            modifier =
                Modifier.fillMaxWidth(1.0f).padding(
                    horizontal = 0.dp,
                    vertical = smallSpacing,
                ),
        )
    }
    // Drawn after every row, below any banner.
    HorizontalDivider(
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.1f),
    )
}
