/*
 * Restart lambda that recomposes the series screen with the captured arguments. invoke takes the
 * composer and an Int, then calls Portrait when switching_field is 0 and Landscape otherwise,
 * passing the fields to either in the same order.
 */
package live.playerpro.ui.phone.screens.series

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import coil.Portrait
import coil.util.Landscape
import live.playerpro.model.Season
import live.playerpro.model.Serie

class PortraitKtExternalSyntheticLambda3(
    @JvmField val modifier: Modifier,
    @JvmField val serie: Serie,
    @JvmField val season: Season?,
    @JvmField val onEpisodeChange: (Any?) -> Unit,
    @JvmField val onSeasonChange: (Any?) -> Unit,
    changed: Int,
    @JvmField val switching_field: Int
) : Function2<Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        if (switching_field == 0) {
            val composer = obj as ComposerImpl
            obj2 as Int
            // The flags come from the fixed value 28225 run through updateChangedFlags, not from
            // obj2, which only has to be an Int.
            val changedFlags = updateChangedFlags(28225)
            Portrait(modifier, serie, season, onEpisodeChange, onSeasonChange, composer, changedFlags)
            return Unit
        }
        val composer2 = obj as ComposerImpl
        obj2 as Int
        val changedFlags2 = updateChangedFlags(28225)
        Landscape(modifier, serie, season, onEpisodeChange, onSeasonChange, composer2, changedFlags2)
        return Unit
    }
}
