/*
 * Content lambda for the landscape player. It reads the second media, the first player and the
 * resize mode, builds the switch, resize and channel callbacks, and draws the info-and-controls
 * screen with them. Only the resize callback is remembered; the others are created on each run.
 */
package live.playerpro.ui.phone.screens.player

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import coil.util._Bitmaps
import com.ogury.ad.common.`a$$ExternalSyntheticLambda1`
import com.ogury.ad.internal.`g4$$ExternalSyntheticLambda2`
import live.playerpro.model.MediaPlayable
import live.playerpro.ui.tv.screens.channels.ChannelListLambda5
import live.playerpro.util.player.PlayersManager
import live.playerpro.viewmodel.ChannelsViewModel
import live.playerpro.viewmodel.PlayerViewModel

class LandscapeLandscape1_2_1(
    val media: MediaPlayable,
    val premiumFree: Boolean,
    val media2: MutableState<Any?>,
    val resizeMode: ParcelableSnapshotMutableIntState,
    val playerViewModel: PlayerViewModel,
    val channelsViewModel: ChannelsViewModel,
    val context: Context,
    val playlist: MutableState<Any?>,
    val userCode: MutableState<Any?>,
    val showLoadingURL: MutableState<Boolean>,
    val adDisplayed: MutableState<Boolean>
) : (ComposerImpl, Int) -> Unit {
    override fun invoke(composer: ComposerImpl, changed: Int) {
        // Compose's skip check: when the flags mark the inputs unchanged and the composer may
        // skip, the previous output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The state must hold a MediaPlayable or null, or this cast throws; reading it also
            // subscribes this content to changes.
            val media2 = media2.value as MediaPlayable?
            val player1 = PlayersManager.player1
            // Reading intValue makes a resize mode change recompose this content.
            val intValue = resizeMode.intValue
            val playerViewModel = playerViewModel
            val lambda = PortraitLambda5(playerViewModel, 1)
            composer.startReplaceGroup(1127320807)
            var obj2 = composer.rememberedValue()
            // Stored on the first run and reused afterwards, so it keeps the resizeMode state it
            // captured then.
            if (obj2 == Composer.Companion.Empty) {
                obj2 = `g4$$ExternalSyntheticLambda2`(
                    resizeMode,
                    7
                )
                composer.updateRememberedValue(obj2)
            }
            composer.endReplaceGroup()
            val lambda2 = `a$$ExternalSyntheticLambda1`(
                13,
                channelsViewModel,
                media
            )
            // The switch callback fills the onSwitch slot and the remembered one fills the
            // resize-mode slot, followed by the two channel callbacks.
            _Bitmaps.InfoAndControls(
                media,
                media2,
                player1,
                intValue,
                premiumFree,
                lambda,
                obj2 as (Any?) -> Any?,
                lambda2,
                ChannelListLambda5(
                    context,
                    playlist,
                    userCode,
                    showLoadingURL,
                    playerViewModel,
                    adDisplayed
                ),
                composer,
                0x180000
            )
        }
    }
}
