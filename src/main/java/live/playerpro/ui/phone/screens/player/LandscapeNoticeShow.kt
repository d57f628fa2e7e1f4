/*
 * Records one more showing of the landscape notice by storing count + 1. It then launches a
 * coroutine in the given scope that hides the notice five seconds later.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.playerpro.viewmodel.UserPreferencesViewModel

internal fun showLandscapeNotice(
    userPreferencesViewModel: UserPreferencesViewModel,
    scope: CoroutineScope,
    playerLandNoticeCountState: MutableState<Int?>,
    notificationVisibility: MutableState<Boolean>,
) {
    // The count state must already hold a value; if it is null, this line throws before anything
    // is stored or launched.
    val count = playerLandNoticeCountState.value!!
    userPreferencesViewModel.updatePlayerLandNoticeCount(count + 1)
    scope.launch {
        hideLandscapeNoticeAfterDelay(notificationVisibility)
    }
}
