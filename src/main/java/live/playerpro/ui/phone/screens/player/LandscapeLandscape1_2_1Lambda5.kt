/*
 * Takes a URL string and hides the loading indicator. It loads a copy of the channel with that URL
 * as the second or the main media, then clears the ad flag.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState
import live.playerpro.model.Channel
import live.playerpro.model.MediaPlayable
import live.playerpro.viewmodel.PlayerViewModel

class LandscapeLandscape1_2_1Lambda5(
    val media: MediaPlayable,
    val loadInMedia2: Boolean,
    val model: PlayerViewModel,
    val showLoadingURL: MutableState<Boolean>,
    val adDisplayed: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(str: String) {
        val url = str
        showLoadingURL.value = false
        // media must be a Channel; any other type throws here.
        val copy = (media as Channel).copy(url = url)
        if (loadInMedia2) {
            model.updateMedia2(copy)
        } else {
            model.updateMedia(copy)
        }
        adDisplayed.value = false
    }
}
