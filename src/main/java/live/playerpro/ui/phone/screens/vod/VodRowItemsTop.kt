/*
 * Renders one featured card at index i, with its width set by the screen orientation.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import live.playerpro.model.Vod

@Composable
internal fun LazyItemScope.VodItemsTop(items: List<Vod>, playlistId: Int, i: Int) {
    val vod = items[i]
    val landscape = isLandscape()
    // In landscape each card takes a third of the parent's width, so about three share the
    // viewport. Otherwise one card fills it.
    VodItemTopLand(if (landscape) Modifier.fillParentMaxWidth(0.33f) else Modifier.fillParentMaxWidth(1f), vod, playlistId)
}
