/*
 * Exposes stored user settings from a Preferences DataStore as StateFlows and writes changes back
 * to it. Each read property maps dataStore.data to one key and holds null until DataStore's first
 * emission reaches it. Two combined flows turn groups of those values into a single loaded flag.
 * Each update method launches an edit in viewModelScope and returns at once, so the new value
 * reaches readers only later, through dataStore.data.
 */
package live.playerpro.viewmodel

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import live.playerpro.dataStore
import live.playerpro.model.enums.LayoutType

/**
 * The constructor's Context is used only to reach the app-wide dataStore extension, so every
 * instance reads and writes the same store.
 */
class UserPreferencesViewModel(val appContext: Context) : ViewModel() {
    val THEME_VALUES = listOf("Sistema", "Claro", "Oscuro")
    val dataStore: DataStore<Preferences> = appContext.dataStore

    // Appearance preferences
    val theme = dataStore.data
        .map { preferences ->
            // An appearance never chosen is 0, following the system.
            preferences[PreferencesKeys.THEME] ?: 0
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), null)

    /**
     * The initial null means "not yet read", which is distinct from the 0 fallback for a key that
     * was never stored. WhileSubscribed(3000) stops reading three seconds after the last collector
     * leaves, while the last value stays cached.
     */
    val themeColor = dataStore.data
        .map { preferences ->
            // A colour never chosen is 0, the first palette.
            preferences[PreferencesKeys.THEME_COLOR] ?: 0
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), null)

    /**
     * With no fallback, null here means both "not yet read" and "never stored", so callers cannot
     * tell the two apart.
     */
    val layout = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.LAYOUT]
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(3000), null)


    /**
     * Lazily starts reading at the first collector and keeps reading until viewModelScope is
     * cancelled.
     */
    val playerLandscape = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.PLAYER_LANDSCAPE]
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val playerLandNoticeHide = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.PLAYER_LAND_NOTICE_HIDE]
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    val playerLandNoticeCount = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.PLAYER_LAND_NOTICE_COUNT]
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Eagerly starts reading when the ViewModel is built, so the value can be loaded before any
     * screen collects it.
     */
    val playOnSelect = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.PLAYER_PLAY_ON_SELECT]
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val secondaryPlayerSize = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.PLAYER_SECONDARY_SIZE]
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * WhileSubscribed(5000) allows a five-second gap between collectors before reading stops.
     */
    val channelsOrder = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.CHANNELS_ORDER]
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    val showPlayerOnTv = dataStore.data
        .map { preferences ->
            preferences[PreferencesKeys.PLAYER_SHOW_ON_TV]
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /**
     * Because of the fallback, this is null only before the first read.
     */
    val vodItemSize = dataStore.data
        .map { preferences ->
            // Posters are of normal size until one is chosen.
            preferences[PreferencesKeys.VOD_ITEM_SIZE] ?: 1
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    // True once every combined preference has been loaded
    val channelsPreferencesReady = combine(showPlayerOnTv, playOnSelect, channelsOrder) { p1, p2, p3 ->
        p1 != null && p2 != null && p3 != null
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Like the three-flow check above, but it also waits for vodItemSize and secondaryPlayerSize.
     * A flow with no fallback, such as channelsOrder, stays null while its key is absent, so this
     * flag also needs that key to have been written once.
     */
    val allPreferencesReady = combine(showPlayerOnTv, playOnSelect, channelsOrder, vodItemSize, secondaryPlayerSize) { p1, p2, p3, p4, p5 ->
        p1 != null
                && p2 != null
                && p3 != null
                && p4 != null
                && p5 != null
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * Each update method follows the same fire-and-forget pattern: the edit can finish after the
     * call returns, and it is dropped if viewModelScope is cancelled first.
     */
    fun updateChannelsOrder(value: Int) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.CHANNELS_ORDER] = value
            }
        }
    }

    /**
     * Only the enum's value field is stored, and layout emits it back in that raw form.
     */
    fun updateLayout(value: LayoutType) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.LAYOUT] = value.value
            }
        }
    }

    fun updatePlayOnSelect(value: Boolean) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.PLAYER_PLAY_ON_SELECT] = value
            }
        }
    }

    /**
     * The count is stored exactly as given, so the caller must do any incrementing.
     */
    fun updatePlayerLandNoticeCount(value: Int) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.PLAYER_LAND_NOTICE_COUNT] = value
            }
        }
    }

    /**
     * This can only set the flag to true, and no method here clears it.
     */
    fun updatePlayerLandNoticeHide() {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.PLAYER_LAND_NOTICE_HIDE] = true
            }
        }
    }

    fun updatePlayerLandscape(value: Boolean) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.PLAYER_LANDSCAPE] = value
            }
        }
    }

    fun updatePlayerShowOnTv(value: Boolean) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.PLAYER_SHOW_ON_TV] = value
            }
        }
    }

    fun updateSecondaryPlayerSize(value: Int) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.PLAYER_SECONDARY_SIZE] = value
            }
        }
    }

    /**
     * No range check is made, so any Int is stored as it comes.
     */
    fun updateTheme(value: Int) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.THEME] = value
            }
        }
    }

    fun updateThemeColor(value: Int) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.THEME_COLOR] = value
            }
        }
    }

    fun updateVodItemSize(value: Int) {
        viewModelScope.launch {
            dataStore.edit { preferences ->
                preferences[PreferencesKeys.VOD_ITEM_SIZE] = value
            }
        }
    }
}
