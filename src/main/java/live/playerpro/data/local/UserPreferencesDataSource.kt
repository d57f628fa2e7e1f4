package live.playerpro.data.local

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import live.playerpro.dataStore
import live.playerpro.viewmodel.PreferencesKeys

/**
 * The stored channels order (0 by name, else by id); null until it is first set.
 */
class UserPreferencesDataSource(context: Context) {
    val channelsOrder: Flow<Int?> = context.dataStore.data.map { it[PreferencesKeys.CHANNELS_ORDER] }
}
