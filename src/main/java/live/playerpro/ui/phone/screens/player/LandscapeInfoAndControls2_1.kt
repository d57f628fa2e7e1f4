/*
 * Reacts to the panel flags. Opening any of five panels hides the info overlay. When both the
 * channel list and the aspect panel are set, the channel list wins and the aspect panel is
 * cleared.
 */
package live.playerpro.ui.phone.screens.player

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LandscapeInfoAndControls2_1(
    val showChannels: MutableState<Boolean>,
    val showAudiosDialog: MutableState<Boolean>,
    val showVideosDialog: MutableState<Boolean>,
    val showAspect: MutableState<Boolean>,
    val showBugReport: MutableState<Boolean>,
    val infoVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    // Hides the info overlay while a panel is open; channel list and aspect panel exclude each other
    override suspend fun invoke(scope: CoroutineScope) {
        val booleanValue = showChannels.value
        // The only-premium flag is not checked here, so on its own it does not hide the overlay.
        if (booleanValue || showAudiosDialog.value || showVideosDialog.value || showAspect.value || showBugReport.value) {
            infoVisible.value = false
        }
        if (showChannels.value) {
            showAspect.value = false
        } else if (showAspect.value) {
            showChannels.value = false
        }
    }
}
