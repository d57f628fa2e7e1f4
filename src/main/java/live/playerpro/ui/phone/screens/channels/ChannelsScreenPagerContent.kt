/*
 * Draws one pager page of channels as a grid or a list according to the layout setting. The page
 * always comes from the current search results and the category this object was built with.
 * Tapping a channel's remind option stores that channel in the shared reminder state, which the
 * screen body uses to open the reminder dialog.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import live.playerpro.model.Channel
import live.playerpro.model.ChannelCategory
import live.playerpro.model.enums.LayoutType

class ChannelsScreenPagerContent(
    private val safeCategory: ChannelCategory,
    private val onFavoriteChange: (Channel, Boolean) -> Unit,
    private val onClick: (Channel) -> Unit,
    private val layoutType: MutableState<LayoutType>,
    private val searchResults: MutableState<List<Channel>>,
    private val channelForReminder: MutableState<Channel?>,
    private val kind: Int
) {
    @Composable
    fun PagerPage(pagerScope: PagerScope, page: Int) {
        val content: @Composable AnimatedContentScope.(ChannelCategory) -> Unit = {
            animatedBody()
        }
        // 0: the page wrapped in AnimatedContent; otherwise the page body alone
        when (kind) {
            // The transition target is safeCategory, so a new category animates the page change;
            // the lambda draws the body from this object's fields.
            0 -> AnimatedContent(safeCategory, label = "", content = content)
            else -> animatedBody()
        }
    }

    @Composable
    private fun animatedBody() {
        // Only GRID picks the grid; every other layout type falls to the list.
        if (layoutType.value == LayoutType.GRID) {
            ChannelsGrid(
                channels = searchResults.value,
                category = safeCategory,
                onFavoriteChange = onFavoriteChange,
                onRemindMeClick = { channelForReminder.value = it },
                onClick = onClick
            )
        } else {
            ChannelsList(
                channels = searchResults.value,
                category = safeCategory,
                onFavoriteChange = onFavoriteChange,
                onRemindMeClick = { channelForReminder.value = it },
                onClick = onClick
            )
        }
    }
}
