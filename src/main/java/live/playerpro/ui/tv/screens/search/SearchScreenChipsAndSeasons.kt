/*
 * Returns a composable lambda chosen by classId. 0 draws a CategoryChip with a String callback, 1
 * draws a YearChip, and any other value draws a SeasonsItem for a Season.
 */
package live.playerpro.ui.tv.screens.search

import androidx.compose.runtime.Composable
import live.playerpro.model.Season
import okio.SeasonsItem

internal fun SearchScreenChipsAndSeasons(
    value: Any,
    selected: Boolean,
    callback: Function<*>,
    classId: Int,
): @Composable () -> Unit = {
        if (classId == 0) CategoryChip(value as String,selected,callback as (String) -> Unit)
                else if (classId == 1) YearChip(value as String,selected,callback as () -> Unit)
                                else SeasonsItem(value as Season,selected,callback as () -> Unit)
}
