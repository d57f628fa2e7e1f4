/*
 * Effect body that starts auto-scrolling for featured rows and does nothing for other categories.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.playerpro.model.Category
import live.playerpro.model.Vod

internal class VodRowLaunchAutoScroll(
    private val category: Category, private val scope: CoroutineScope,
    private val state: LazyListState, private val vodList: List<Vod>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        // The loop is launched in the captured scope, not effectScope, so it stops only when that
        // scope is cancelled. Each invoke on a featured row starts another loop.
        if (category.isTopLand) scope.launch { autoScroll(state, vodList) }
    }
}
