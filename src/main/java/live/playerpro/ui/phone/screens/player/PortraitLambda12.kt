/*
 * Fills a LazyColumn from the filtered channel list. It reads filtered once and uses that one list
 * for the row count, for the content type via PortraitContentType kind 13, and for the rows. This
 * keeps all three in step on size and order. Each row is drawn by PortraitItemContent wrapped in a
 * ComposableLambdaImpl, which receives the media, plan, premium, loading and ad states and the
 * view model unchanged.
 */
package live.playerpro.ui.phone.screens.player

import android.content.Context
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import live.playerpro.model.Channel
import live.playerpro.model.MediaPlayable
import live.playerpro.model.Playlist
import live.playerpro.model.UserPlan
import live.playerpro.ui.phone.screens.series.PortraitContentType
import live.playerpro.viewmodel.PlayerViewModel

class PortraitLambda12(
    private val filtered: MutableState<List<Channel>>,
    private val premiumFree: Boolean,
    private val media: MutableState<MediaPlayable?>,
    private val media2: MutableState<MediaPlayable?>,
    private val plan: MutableState<UserPlan?>,
    private val showOnlyPremium: MutableState<Boolean>,
    private val context: Context,
    private val playlist: MutableState<Playlist?>,
    private val userCode: MutableState<String?>,
    private val showLoadingURL: MutableState<Boolean>,
    private val model: PlayerViewModel,
    private val adDisplayed: MutableState<Boolean>
) : Function1<LazyListIntervalContent, Unit> {
    private fun invoke1(LazyColumn: LazyListIntervalContent) {
        // A single read matters: reading filtered.value again for the rows could give a list of
        // another size than count and push an index out of range.
        val list = filtered.value
        val size = list.size
        // With key null, rows are identified by position, so remembered per-row values stay with
        // the slot rather than the channel when the list is reordered.
        LazyColumn.items(
            count = size,
            key = null,
            contentType = PortraitContentType(list, 13),
            itemContent = ComposableLambdaImpl(
                -632812321,
                PortraitItemContent(
                    list,
                    premiumFree,
                    media,
                    media2,
                    plan,
                    showOnlyPremium,
                    context,
                    playlist,
                    userCode,
                    showLoadingURL,
                    model,
                    adDisplayed
                ),
                true
            )
        )
    }

    override fun invoke(value: LazyListIntervalContent) {
        invoke1(value)
    }
}
