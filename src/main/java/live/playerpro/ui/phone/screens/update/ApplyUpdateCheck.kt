package live.playerpro.ui.phone.screens.update

import androidx.compose.runtime.MutableState
import live.playerpro.util.AppUpdater
import live.playerpro.util.UpdateData

/**
 * Checks for an update; when one is found it is stored and flagged as available.
 */
suspend fun applyUpdateCheck(
    updateData: MutableState<UpdateData?>,
    updateAvailable: MutableState<Boolean?>
) {
    val data = AppUpdater.checkUpdate()
    // A null result leaves both states unchanged. The data is stored before the flag, so a reader
    // of the flag finds it filled.
    if (data != null) {
        updateData.value = data
        updateAvailable.value = true
    }
}
