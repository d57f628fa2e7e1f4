/*
 * A click handler that reveals all controls, but only when none of the six panel or dialog flags
 * is set.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState

class LandscapeLambda9(
    val showChannels: MutableState<Boolean>,
    val showAudiosDialog: MutableState<Boolean>,
    val showVideosDialog: MutableState<Boolean>,
    val showAspect: MutableState<Boolean>,
    val showBugReport: MutableState<Boolean>,
    val showOnlyPremium: MutableState<Boolean>,
    val showAll: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Only applies when no other panel or dialog is open
        if (!showChannels.value && !showAudiosDialog.value && !showVideosDialog.value && !showAspect.value && !showBugReport.value && !showOnlyPremium.value) {
            // Never sets the flag back to false; a call while any panel is open leaves it
            // unchanged.
            showAll.value = true
        }
    }
}
