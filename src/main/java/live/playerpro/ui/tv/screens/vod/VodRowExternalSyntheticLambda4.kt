/*
 * Fills one lazy vod row. It adds an item for each element of the captured list, rendered by
 * VodRowItemsIndexed with the shared focus int states, navigation controller and playlist id. Only
 * for a category whose isNormal() is true, it then adds a trailing VodRowShowMoreItem that gets
 * the same item size and the optional onShowMore callback. The list size is read each time the
 * content is built.
 */
package live.playerpro.ui.tv.screens.vod

import androidx.compose.foundation.lazy.`LazyItemScope$_CC`
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import live.playerpro.model.Category
import live.playerpro.ui.tv.screens.search.`SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2`

/**
 * Builds the row content: one item per vod, followed by a "show more" item for normal categories.
 */
class VodRowExternalSyntheticLambda4(
    items: List<*>,
    category: Category,
    firstItemToGainFocusFr: FocusRequester,
    itemSize: Long,
    onInfoChange: Function2<*, *, *>,
    focusActive: ParcelableSnapshotMutableIntState,
    focusIndex: ParcelableSnapshotMutableIntState,
    navController: NavHostController,
    playlistId: Int,
    onShowMore: Function1<*, *>?
) : Function1<Any?, Any?> {
    @JvmField val `f$0`: List<*> = items
    @JvmField val `f$1`: Category = category
    @JvmField val `f$2`: FocusRequester = firstItemToGainFocusFr
    @JvmField val `f$3`: Long = itemSize
    @JvmField val `f$4`: Function2<*, *, *> = onInfoChange
    @JvmField val `f$5`: ParcelableSnapshotMutableIntState = focusActive
    @JvmField val `f$6`: ParcelableSnapshotMutableIntState = focusIndex
    @JvmField val `f$7`: NavHostController = navController
    @JvmField val `f$8`: Int = playlistId
    @JvmField val `f$9`: Function1<*, *>? = onShowMore

    override fun invoke(input: Any?): Any? {
        val content = input as LazyListIntervalContent
        val list = `f$0`
        val category = `f$1`
        val requester = `f$2`
        val onInfoChange = `f$4`
        val focusActive = `f$5`
        val focusIndex = `f$6`
        val navController = `f$7`
        val onShowMore = `f$9`
        val size = list.size
        // Items use the indexed content-type helper, and their key is null, so the lazy list
        // identifies them by position.
        val contentType = `SearchScreenKt$Tv$lambda$55$$inlined$itemsIndexed$default$2`(list, 12)
        val playlistId = `f$8`
        val itemSize = `f$3`
        // Every vod item shares the same two int states, so focus changes in one item affect what
        // the others see.
        val itemContent = VodRowItemsIndexed(list, category, requester, itemSize, onInfoChange, focusActive,
                focusIndex, navController, playlistId)
        content.items(size, null, contentType, ComposableLambdaImpl(-1091073711, itemContent, true))
        // The show-more item is added after all vod items, so with 10 vods it sits at index 10.
        // Categories that are not normal end with the last vod.
        if (category.isNormal()) {
            val showMore = VodRowShowMoreItem(itemSize, onShowMore, category)
            `LazyItemScope$_CC`.`item$default`(content, ComposableLambdaImpl(1606781431, showMore, true))
        }
        return Unit
    }
}
