/*
 * Writes zero as the remaining time in the app's preferences DataStore; countDown calls it once
 * the count reaches zero.
 */
package live.playerpro.ui.phone.composables

import androidx.datastore.preferences.core.edit
import live.playerpro.dataStore
import live.playerpro.viewmodel.DataViewModel
import live.playerpro.viewmodel.updateRemainingTimeTransform

suspend fun resetRemainingTime(vm: DataViewModel) {
    vm.appContext.dataStore.edit { updateRemainingTimeTransform(0)(it) }
}
