/*
 * Recomposition callback that redraws one actor card: the captured actor and modifier go to
 * ResultKt.ActorItem when kind is 0 and to ResultKt.ActorItemLand otherwise.
 */
package live.playerpro.ui.phone.screens.movies.cast

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.ResultKt
import live.playerpro.model.Actor

/**
 * Recompose callback for a single actor item; [kind] 0 draws the portrait item,
 * any other value the landscape item.
 */
class ActorItemContent(
    private val actor: Actor,
    private val modifier: Modifier?,
    changed: Int,
    private val kind: Int,
) : (ComposerImpl, Int) -> Unit {
    /**
     * The incoming flags and the changed constructor argument are both unused; each branch passes
     * a fresh changed value built from 1 through updateChangedFlags.
     */
    override fun invoke(composer: ComposerImpl, flags: Int) {
        when (kind) {
            0 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                ResultKt.ActorItem(actor, modifier, composer, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                ResultKt.ActorItemLand(actor, modifier, composer, updateChangedFlags)
            }
        }
    }
}
