/*
 * Puts reads of a LazyListState behind a no-argument function, with classId choosing which value
 * is read.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.foundation.lazy.LazyListState

class VodRowKtExternalSyntheticLambda0(
    private val state: LazyListState,
    private val classId: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (classId) {
            // Code 0 gives the first visible index, and every other code gives whether a scroll is
            // in progress.
            0 -> state.firstVisibleItemIndex
            1 -> state.isScrollInProgress
            else -> state.isScrollInProgress
        }
    }
}
