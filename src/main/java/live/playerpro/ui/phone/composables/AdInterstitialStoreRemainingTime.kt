/*
 * Saves the state's current count as the remaining time in the app DataStore; the value is read
 * once, before the edit runs.
 */
package live.playerpro.ui.phone.composables

import androidx.compose.runtime.MutableIntState
import androidx.datastore.preferences.core.edit
import live.playerpro.dataStore
import live.playerpro.viewmodel.DataViewModel
import live.playerpro.viewmodel.updateRemainingTimeTransform

suspend fun storeRemainingTime(vm: DataViewModel, state: MutableIntState) {
    vm.appContext.dataStore.edit(updateRemainingTimeTransform(state.intValue))
}
