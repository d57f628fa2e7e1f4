/*
 * Builds the callbacks for tapping a channel row and passes them to clickHandler, together with
 * the current playlist and user code. The caller picks split, which is fixed inside a
 * PortraitChannelSelected that later receives the resolved URL. Two PortraitPremiumSetter
 * instances drive showLoadingURL: kind 1 sets it true and kind 2 sets it false.
 */
package live.playerpro.ui.phone.screens.player

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.text.clickHandler
import live.playerpro.model.Channel
import live.playerpro.model.Playlist
import live.playerpro.viewmodel.PlayerViewModel

class PortraitClickHandler(
    private val context: Context,
    private val channel: Channel,
    private val playlist: MutableState<Playlist?>,
    private val userCode: MutableState<String?>,
    private val showLoadingURL: MutableState<Boolean>,
    private val playerViewModel: PlayerViewModel,
    private val adDisplayed: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(split: Boolean) {
        // Both states are read once per tap, so later changes to them do not reach this call.
        val currentPlaylist = playlist.value
        val currentUserCode = userCode.value
        val premiumSetter = PortraitPremiumSetter(showLoadingURL, 1)
        val channelSelected = PortraitChannelSelected(
            channel,
            split,
            playerViewModel,
            showLoadingURL,
            adDisplayed
        )
        val onPremiumCallback = PortraitPremiumSetter(showLoadingURL, 2)
        clickHandler(
            context,
            channel,
            1,
            currentPlaylist,
            false,
            currentUserCode,
            premiumSetter,
            channelSelected,
            onPremiumCallback
        )
    }
}
