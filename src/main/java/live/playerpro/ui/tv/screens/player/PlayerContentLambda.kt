/*
 * Adapts two composable calls to the (ComposerImpl, Int) -> Unit shape so one class can be passed
 * on as content. classId is fixed by whichever public constructor is used, and it decides whether
 * invoke renders Player or CarouselIndicator. Both branches reuse the same stored fields, but with
 * different meanings.
 */
package live.playerpro.ui.tv.screens.player

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import live.playerpro.ui.tv.screens.movies.CarouselIndicator
import live.playerpro.util.player.PlayerObject

/**
 * playerOrScope and modifier are typed loosely because each branch casts them back. The
 * constructor is private, so only the two constructors below can set classId, and each cast stays
 * matched to its branch.
 */
class PlayerContentLambda private constructor(
    private val classId: Int,
    private val playerOrScope: Any,
    private val index: Int,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : (ComposerImpl, Int) -> Unit {
    constructor(
        scope: BoxScope,
        index: Int,
        changedFlags: Int,
        companion: Modifier.Companion,
        defaultFlags: Int,
    ) : this(1, scope, index, companion, changedFlags, defaultFlags)

    constructor(
        player: PlayerObject,
        index: Int,
        modifier: Modifier,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(0, player, index, modifier, changedFlags, defaultFlags)

    /**
     * The flags argument from the caller is ignored; each branch builds its own composer flags
     * from the stored values.
     */
    override fun invoke(composer: ComposerImpl, flags: Int) {
        when (classId) {
            0 -> {
                val player = playerOrScope as PlayerObject
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                Player(player, index, modifier, composer, updatedFlags, defaultFlags)
            }
            else -> {
                val scope = playerOrScope as BoxScope
                // Here defaultFlags, not changedFlags, gets bit 1 and becomes the composer flags,
                // while changedFlags is passed to CarouselIndicator as an ordinary argument after
                // index.
                val updatedFlags = AnchoredGroupPath.updateChangedFlags(defaultFlags or 1)
                val companion = modifier as Modifier.Companion
                CarouselIndicator(scope, index, changedFlags, companion, composer, updatedFlags)
            }
        }
    }
}
