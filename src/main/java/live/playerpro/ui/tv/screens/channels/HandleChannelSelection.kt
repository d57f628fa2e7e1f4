/*
 * Opens the selected channel when the TV player is to be shown, then schedules an ad for a minute
 * later. The channel model that clickHandler reports is passed to the player view model and
 * written back to selectedChannel.
 */
package live.playerpro.ui.tv.screens.channels

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import kotlin.text.RegexKt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.playerpro.model.ChannelCategory
import live.playerpro.model.Channel
import live.playerpro.model.Playlist
import live.playerpro.util.ads.AdsManager
import live.playerpro.util.ads.Placement
import live.playerpro.viewmodel.PlayerViewModel

fun CoroutineScope.handleChannelSelection(
    context: Context,
    playlist: Playlist,
    selectedChannel: MutableState<Channel?>,
    showPlayerOnTv: MutableState<Boolean?>,
    selectedCategory: MutableState<ChannelCategory?>,
    userCode: MutableState<String?>,
    playerViewModel: PlayerViewModel,
    adsManager: AdsManager,
    adJob: MutableState<Job?>
) {
    if (selectedChannel.value != null) {
        // showPlayerOnTv must not be null here, or the !! throws.
        if (showPlayerOnTv.value!!) {
            val c = selectedChannel.value!!
            // When no category is selected, 0 is passed as the category id.
            val catId = selectedCategory.value?.id ?: 0
            val code = userCode.value
            RegexKt.clickHandler(
                context, c, catId, playlist, false, code,
                {},
                { model: Channel ->
                    playerViewModel.updateModel(model)
                    selectedChannel.value = model
                },
                {}
            )
            // The job is kept in adJob so that switching to PlayerActivity can cancel it. The
            // delay of 60000 ms is 60 seconds, and context must be a ComponentActivity for the ad
            // call.
            adJob.value = launch {
                delay(60000)
                adsManager.loadAndShowAd(context as ComponentActivity, Placement.PLAYER) {}
            }
        }
    }
}
