/*
 * Fills a lazy grid or a lazy list with channel items, chosen by the constructor used. The first
 * constructor takes a MutableState of mixed items and sets classId 0; the second takes a plain
 * channel list and sets classId 1. invoke casts its receiver to the matching interval content and
 * registers one items block. The count, keys, content types and item content of that block all
 * come from the same list. The list branch can append one trailing item.
 */
package live.playerpro.ui.phone.screens.channels

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import live.playerpro.AppLambda
import live.playerpro.model.Channel
import live.playerpro.ui.phone.screens.series.PortraitItemsLambda
import live.playerpro.util.NotificationsLambda0
import okhttp3.internal.cache.`DiskLruCache$Editor$newSink$1$1`

/**
 * Content builder shared by the channels grid (classId 0) and the channels list (classId 1).
 */
@Suppress("UNCHECKED_CAST")
class ChannelsGridLambda0 : (Any?) -> Any? {
    val classId: Int
    /**
     * Holds the MutableState when classId is 0 and the List<Channel> when it is 1. invoke casts it
     * according to classId, so the two must stay paired.
     */
    val source: Any
    val isCategoryEvents: Boolean
    val spanCount: Int
    val onClick: (Channel) -> Unit
    val onFavoriteChange: (Channel, Boolean) -> Unit
    val onSetReminder: (Channel) -> Unit

    constructor(
        state: MutableState<List<Any>>,
        isCategoryEvents: Boolean,
        spanCount: Int,
        onClick: (Channel) -> Unit,
        onFavoriteChange: (Channel, Boolean) -> Unit,
        onSetReminder: (Channel) -> Unit
    ) {
        this.classId = 0
        this.source = state
        this.isCategoryEvents = isCategoryEvents
        this.spanCount = spanCount
        this.onClick = onClick
        this.onFavoriteChange = onFavoriteChange
        this.onSetReminder = onSetReminder
    }

    override fun invoke(receiver: Any?): Any? {
        when (classId) {
            0 -> {
                val content = receiver as LazyGridIntervalContent
                // The state is read once, and this same list goes to every lambda below, so the
                // size and indices agree within one build.
                val value = (source as MutableState<List<Any>>).value
                val keyLambda = AppLambda(23)
                // With spanCount 3, a Channel outside the events category spans 1 column, while a
                // Banner, or any item in the events category, spans all 3.
                val spanLambda = ChannelsGridLambda3(isCategoryEvents, spanCount)
                val size = value.size
                val key = `DiskLruCache$Editor$newSink$1$1`(2, keyLambda, value)
                val span = ChannelsGridSpanLambda(spanLambda, value)
                val contentType = PortraitItemsLambda(value, 2)
                val itemContent = ChannelsGridItemsLambda(value, isCategoryEvents, onClick, onFavoriteChange, onSetReminder)
                // The item content is wrapped in a ComposableLambdaImpl with its own fixed key, so
                // the grid can run it as composable content.
                content.items(size, key, span, contentType, ComposableLambdaImpl(699646206, itemContent, true))
                return Unit
            }
            else -> {
                val content = receiver as LazyListIntervalContent
                val list = source as List<Channel>
                val keyLambda = NotificationsLambda0(1)
                val size = list.size
                val key = `DiskLruCache$Editor$newSink$1$1`(3, keyLambda, list)
                val contentType = PortraitItemsLambda(list, 3)
                // The same list is passed twice, along with spanCount, so each list row can be
                // laid out against the column count.
                val itemContent = ChannelsListItemsIndexedLambda(list, isCategoryEvents, onClick, onFavoriteChange, onSetReminder, spanCount, list)
                content.items(size, key, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
                // Short lists get an extra trailing item.
                if (list.size < spanCount) {
                    // With spanCount 4, a list of 2 channels gets the extra item and a list of 4
                    // does not; an empty list gets it whenever spanCount is above 0.
                    content.item(content = `ComposableSingletons$ChannelsListKt`.lambda_1)
                }
                return Unit
            }
        }
    }

    /**
     * The argument order differs from the first constructor: here spanCount comes before
     * isCategoryEvents.
     */
    constructor(
        list: List<Channel>,
        spanCount: Int,
        isCategoryEvents: Boolean,
        onClick: (Channel) -> Unit,
        onFavoriteChange: (Channel, Boolean) -> Unit,
        onSetReminder: (Channel) -> Unit
    ) {
        this.classId = 1
        this.source = list
        this.spanCount = spanCount
        this.isCategoryEvents = isCategoryEvents
        this.onClick = onClick
        this.onFavoriteChange = onFavoriteChange
        this.onSetReminder = onSetReminder
    }
}
