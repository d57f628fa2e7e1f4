/*
 * A composable callback that holds every input of the info-and-controls screen as fields and, when
 * invoked, draws the screen with those captured values.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import coil.util._Bitmaps
import com.ogury.ad.common.`a$$ExternalSyntheticLambda1`
import live.playerpro.model.MediaPlayable
import live.playerpro.ui.tv.screens.channels.ChannelListLambda5
import live.playerpro.util.player.PlayerObject

class LandscapeLambda8(
    val media: MediaPlayable,
    val media2: MediaPlayable?,
    val player: PlayerObject,
    val resizeMode: Int,
    val premiumFree: Boolean,
    val onSwitch: PortraitLambda5,
    val onResizeModeChange: (Any?) -> Any?,
    val lambda1: `a$$ExternalSyntheticLambda1`,
    val lambda2: ChannelListLambda5,
    flags: Int
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, `$changed`: Int) {
        // The changed mask is derived from a fixed constant rather than from the incoming flags,
        // so it is the same on every invocation.
        val `$dirty` = AnchoredGroupPath.updateChangedFlags(0x180001)
        // Arguments go through in constructor order, with the composer placed before the mask.
        _Bitmaps.InfoAndControls(
            media,
            media2,
            player,
            resizeMode,
            premiumFree,
            onSwitch,
            onResizeModeChange,
            lambda1,
            lambda2,
            composer,
            `$dirty`
        )
    }
}
