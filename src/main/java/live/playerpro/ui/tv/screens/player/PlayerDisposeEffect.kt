/*
 * Bundles five cleanup routines behind one DisposableEffectResult, chosen by classId when the
 * effect leaves composition. The three fields are typed Any and cast inside each branch, so a
 * classId works only with its matching argument types; a mismatched set fails with
 * ClassCastException at dispose time. The branches detach a lifecycle observer and the player
 * error listener, drop an entry from a list and a size map, save a state registry, finish a dialog
 * transition, or store an ad countdown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package live.playerpro.ui.tv.screens.player

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.saveable.SaveableStateHolderImpl
import androidx.compose.runtime.saveable.SaveableStateHolderImpl.RegistryHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import live.playerpro.ui.phone.composables.storeRemainingTime
import live.playerpro.util.ads.AdsManager
import live.playerpro.util.player.PlayerObject
import live.playerpro.viewmodel.DataViewModel

class PlayerDisposeEffect(
    private val lifecycleOwner: Any,
    private val observer: Any,
    private val playerObject: Any,
    private val classId: Int,
) : DisposableEffectResult {
    override fun dispose() {
        // classId 0 and any value outside 1 to 4 run the same teardown.
        when (classId) {
            0 -> {
                (lifecycleOwner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
                (playerObject as PlayerObject).errorListener = null
            }
            1 -> {
                (lifecycleOwner as SnapshotStateList<Any?>).remove(observer)
                (playerObject as AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap.remove(observer)
            }
            2 -> {
                val saveableStateHolderImpl = observer as SaveableStateHolderImpl
                val linkedHashMap = saveableStateHolderImpl.savedStates
                val registryHolder = lifecycleOwner as RegistryHolder
                // When shouldSave is false nothing is written, so any earlier saved state for this
                // key stays as it was.
                if (registryHolder.shouldSave) {
                    val performSave = registryHolder.registry.performSave()
                    // An empty save removes the key instead of storing an empty map, so a later
                    // restore finds nothing for it.
                    if (performSave.isEmpty()) {
                        linkedHashMap.remove(registryHolder.key)
                    } else {
                        linkedHashMap.put(registryHolder.key, performSave)
                    }
                }
                // The holder is unregistered only after saving, and it is keyed by playerObject
                // rather than registryHolder.key.
                saveableStateHolderImpl.registryHolders.remove(playerObject)
            }
            3 -> {
                (lifecycleOwner as DialogNavigator).state.markTransitionComplete(observer as NavBackStackEntry)
                (playerObject as SnapshotStateList<Any?>).remove(observer)
            }
            4 -> {
                val mutableIntState = playerObject as ParcelableSnapshotMutableIntState
                // The remaining time is stored only while the counter is below adConfig.countDown;
                // at or above it, disposal does nothing.
                if (mutableIntState.intValue < (lifecycleOwner as AdsManager).adConfig.countDown) {
                    val dataViewModel = observer as DataViewModel
                    // The store runs in viewModelScope on the IO dispatcher, so it is not
                    // cancelled with the disposed composition and its work stays off the main
                    // thread.
                    dataViewModel.viewModelScope.launch(Dispatchers.IO) {
                        storeRemainingTime(dataViewModel, mutableIntState)
                    }
                }
            }
            else -> {
                (lifecycleOwner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
                (playerObject as PlayerObject).errorListener = null
            }
        }
    }
}
