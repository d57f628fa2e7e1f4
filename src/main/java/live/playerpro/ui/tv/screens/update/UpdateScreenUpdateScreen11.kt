/*
 * Copies the result of the update check into updateData only when it is non-null, so a null result
 * keeps any earlier value.
 */
package live.playerpro.ui.tv.screens.update

import androidx.compose.runtime.MutableState
import live.playerpro.util.AppUpdater
import live.playerpro.util.UpdateData

// Function to load update data
suspend fun loadUpdateData(
    updateData: MutableState<UpdateData?>,
) {
    val remoteConfig = AppUpdater.checkUpdate()
    if (remoteConfig != null) {
        updateData.value = remoteConfig
    }
}
