/*
 * Click callback that passes the captured Season to onSeasonChange and returns Unit;
 * PortraitItemsDefault4 creates one per season row, and both switching_field values behave the
 * same.
 */
package live.playerpro.ui.phone.screens.series

import live.playerpro.model.Season

class PortraitSeasonChange(
    @JvmField val switching_field: Int,
    @JvmField val onSeasonChange: (Any?) -> Unit,
    @JvmField val season: Season
) : Function0<Any?> {
    override fun invoke(): Any? {
        if (switching_field == 0) {
            onSeasonChange.invoke(season)
            return Unit
        }
        onSeasonChange.invoke(season)
        return Unit
    }
}
