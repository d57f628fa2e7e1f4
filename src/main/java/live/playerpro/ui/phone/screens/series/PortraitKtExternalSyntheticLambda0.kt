/*
 * Fills a lazy list with one entry per season of serie. invoke receives the
 * LazyListIntervalContent being built and registers seasonList.size items, whose content is
 * PortraitItemsDefault4 wrapped in a tracked ComposableLambdaImpl. switching_field 0 pairs with
 * item variant 0 and any other value with item variant 3; both draw SeasonDetails.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import live.playerpro.model.Serie

class PortraitKtExternalSyntheticLambda0(
    @JvmField val serie: Serie,
    @JvmField val onSeasonChange: (Any?) -> Unit,
    @JvmField val switching_field: Int
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val content = obj as LazyListIntervalContent
        when (switching_field) {
            0 -> {
                val seasonList = serie.seasonList
                val size = seasonList.size
                val contentType = PortraitItemsDefault3(seasonList, 0)
                val itemContent = PortraitItemsDefault4(seasonList, onSeasonChange, 0)
                // A null key lets the list identify items by position, and an empty seasonList
                // registers zero items.
                content.items(size, null, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                return Unit
            }
            else -> {
                val seasonList = serie.seasonList
                val size = seasonList.size
                val contentType = PortraitItemsDefault3(seasonList, 16)
                val itemContent = PortraitItemsDefault4(seasonList, onSeasonChange, 3)
                content.items(size, null, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
                return Unit
            }
        }
    }
}
