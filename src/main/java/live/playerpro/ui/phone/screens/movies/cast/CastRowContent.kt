/*
 * Fills a lazy row or lazy grid from one list: it registers items.size entries, each drawn by a
 * CastItemContent that shares the list, with an ItemKeyLambda giving the content type. Kind 0
 * yields actor row items, kind 1 actor grid items, and any other value image row items.
 */
package live.playerpro.ui.phone.screens.movies.cast

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import live.playerpro.ui.phone.screens.series.ItemKeyLambda

/**
 * Fills a lazy row ([kind] 0 and any value above 1) or a lazy horizontal grid ([kind] 1)
 * with one entry per item of [items].
 */
class CastRowContent(private val items: List<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(content: Any?) {
        when (kind) {
            0 -> {
                val rowContent = content as LazyListIntervalContent
                val size = items.size
                val contentType = ItemKeyLambda(items, 7)
                val itemContent = CastItemContent(items, 0)
                // The key is null, so entries are identified by position; the body is wrapped in a
                // tracked ComposableLambdaImpl so it can recompose on its own.
                rowContent.items(size, null, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
            }
            1 -> {
                val gridContent = content as LazyGridIntervalContent
                val size = items.size
                val contentType = ItemKeyLambda(items, 8)
                val itemContent = CastItemContent(items, 1)
                // The grid form takes an extra span argument, left null so each entry uses the
                // default span.
                gridContent.items(size, null, null, contentType, ComposableLambdaImpl(699646206, itemContent, true))
            }
            else -> {
                val rowContent = content as LazyListIntervalContent
                val size = items.size
                val contentType = ItemKeyLambda(items, 9)
                val itemContent = CastItemContent(items, 2)
                rowContent.items(size, null, contentType, ComposableLambdaImpl(-632812321, itemContent, true))
            }
        }
    }
}
