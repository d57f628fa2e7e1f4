/*
 * Receives the stream URL resolved for a chosen channel. It hides the loading indicator and copies
 * the channel with that URL. It sends the copy to updateMedia2 when split is true, or to
 * updateMedia otherwise. It then resets adDisplayed.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState
import live.playerpro.model.Channel
import live.playerpro.viewmodel.PlayerViewModel

class PortraitChannelSelected(
    private val channel: Channel,
    private val split: Boolean,
    private val playerViewModel: PlayerViewModel,
    private val showLoadingURL: MutableState<Boolean>,
    private val adDisplayed: MutableState<Boolean>
) : Function1<String, Unit> {
    private fun invoke0(url: String) {
        showLoadingURL.value = false
        val updated = channel.copy(url = url)
        if (split) {
            playerViewModel.updateMedia2(updated)
        } else {
            playerViewModel.updateMedia(updated)
        }
        // adDisplayed is reset only after the media update has been issued.
        adDisplayed.value = false
    }

    override fun invoke(value: String) {
        invoke0(value)
    }
}
