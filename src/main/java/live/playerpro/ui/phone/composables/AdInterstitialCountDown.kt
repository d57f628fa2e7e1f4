/*
 * Ticks a shared count down once per second toward an ad: the player-placement ad is loaded at
 * ten, and the overlay is shown below three if an ad is ready. At zero the overlay hides, the
 * count resets to the configured value, the stored time is cleared in the background, and the ad
 * is shown, with onShow run from its callback.
 */
package live.playerpro.ui.phone.composables

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import live.playerpro.util.ads.AdsManager
import live.playerpro.util.ads.Placement
import live.playerpro.util.player.PlayersManager
import live.playerpro.utils.getActivity
import live.playerpro.viewmodel.DataViewModel

suspend fun countDown(context: Context, ads: AdsManager, vm: DataViewModel,
                              state: MutableIntState, visible: MutableState<Boolean>,
                              onShow: () -> Unit) {
    // The in-loop load fires only when a decrement lands on ten, so a start at ten or below loads
    // here instead.
    if (state.intValue <= 10) context.getActivity()?.let { ads.loadAd(it, Placement.PLAYER) {} }
    if (state.intValue > 0) {
        delay(1000)
        while (true) {
            state.intValue -= 1
            if (state.intValue == 10) context.getActivity()?.let { ads.loadAd(it, Placement.PLAYER) {} }
            if (state.intValue < 3 && !visible.value && ads.isAdAvailable(Placement.PLAYER))
                visible.value = true
            if (state.intValue <= 0) break
            delay(1000)
        }
    }
    visible.value = false
    state.intValue = ads.adConfig.countDown
    vm.viewModelScope.launch(Dispatchers.IO) {
        resetRemainingTime(vm)
    }
    PlayersManager.isAd = true
    context.getActivity()?.let { ads.showAd(it, Placement.PLAYER) {
        onShow()
    } }
}
