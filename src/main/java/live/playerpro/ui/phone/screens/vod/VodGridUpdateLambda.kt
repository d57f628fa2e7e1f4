/*
 * Keeps the arguments of one VodGrid call so Compose can call VodGrid again with the same values
 * when that scope recomposes.
 */
package live.playerpro.ui.phone.screens.vod

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import live.playerpro.model.Vod
import live.playerpro.model.enums.SearchResultsOrder

internal class VodGridUpdateLambda(
    private val list: List<Vod?>,
    private val modifier: Modifier.Companion,
    private val order: SearchResultsOrder,
    private val onOrderChange: Function1<SearchResultsOrder?, Unit>,
    private val onClick: Function1<Vod?, Unit>?,
    private val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The changed argument of invoke is ignored; the stored flags, with their lowest bit set,
        // are passed on instead.
        val changedFlags = updateChangedFlags(flags or 1)
        VodGrid(list, modifier, order, onOrderChange, onClick, composer, changedFlags)
    }
}
