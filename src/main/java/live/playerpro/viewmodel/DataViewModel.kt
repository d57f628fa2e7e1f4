/*
 * Exposes an ad remaining-time integer kept in the app's preferences DataStore as a StateFlow, and
 * writes it back through a transform. Writes from updateRemainingTime pass through
 * updateRemainingTimeTransform inside a DataStore edit, so stored changes reach remainingTime
 * collectors through the same data flow.
 */
package live.playerpro.viewmodel

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import live.playerpro.dataStore

class DataViewModel(
    val appContext: Context
) : ViewModel() {

    /**
     * Holds null before the first read and whenever the key is absent; the upstream stays active
     * 3000 ms after the last subscriber leaves.
     */
    val remainingTime = appContext.dataStore.data
        .map { preferences ->
            preferences[DataViewModel.AD_REMAINING_TIME]
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(3000L),
            initialValue = null
        )

    companion object{
        @JvmField
        val AD_REMAINING_TIME = intPreferencesKey("ad_remaining_time")
    }

    suspend fun updateRemainingTime(value : Int){
        // Suspends until the edit is persisted.
        appContext.dataStore.edit(updateRemainingTimeTransform(value))
    }

}

// 0 clears the stored time; positive values are stored with a minimum of 5
fun updateRemainingTimeTransform(value : Int): suspend (MutablePreferences) -> Unit = { preferences ->
            when {
                value == 0 -> { preferences.remove(DataViewModel.AD_REMAINING_TIME) }
                // Negative inputs also land here, so both -3 and 2 are stored as 5.
                value < 5 -> { preferences[DataViewModel.AD_REMAINING_TIME] = 5 }
                else -> { preferences[DataViewModel.AD_REMAINING_TIME] = value }
            }
}
