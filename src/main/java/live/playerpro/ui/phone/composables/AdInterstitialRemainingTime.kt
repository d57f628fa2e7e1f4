/*
 * Passes each remainingTime value from the view model to a RemainingTimeCollector; suspends until
 * that collection ends.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.MutableIntState
import live.playerpro.util.ads.AdsManager
import live.playerpro.viewmodel.DataViewModel

suspend fun collectRemainingTime(viewModel: DataViewModel, ads: AdsManager, state: MutableIntState) {
    viewModel.remainingTime.collect(RemainingTimeCollector(13, ads, state))
}
