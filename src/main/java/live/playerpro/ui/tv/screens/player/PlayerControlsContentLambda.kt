/*
 * Wraps one PlayerControls call as a (ComposerImpl, Int) -> Unit so it can be handed on as
 * composable content. It forwards the stored playable, player, enabled state, lambda and six
 * callbacks unchanged.
 */
package live.playerpro.ui.tv.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import live.playerpro.model.MediaPlayable
import live.playerpro.ui.phone.screens.player.PortraitLambda5
import live.playerpro.util.player.PlayerObject

/**
 * classId is accepted but never stored or read, so every instance behaves the same.
 */
class PlayerControlsContentLambda(
    private val playable: MediaPlayable,
    private val player: PlayerObject,
    private val enabled: Boolean,
    private val lambda: PortraitLambda5,
    private val callback4: () -> Unit,
    private val callback5: () -> Unit,
    private val callback6: () -> Unit,
    private val callback7: () -> Unit,
    private val callback8: () -> Unit,
    private val callback9: () -> Unit,
    classId: Int,
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, flags: Int) {
        // The incoming flags are ignored; the flags passed on are always the same fixed constant
        // run through updateChangedFlags.
        PlayerControls(
            playable,
            player,
            enabled,
            lambda,
            callback4,
            callback5,
            callback6,
            callback7,
            callback8,
            callback9,
            composer,
            AnchoredGroupPath.updateChangedFlags(920346689),
        )
    }
}
