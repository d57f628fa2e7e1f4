/*
 * DataStore preference keys for player, theme, layout, ordering and VOD item size settings. Each
 * key is typed Boolean or Integer through the library's booleanKey and intKey factories. Stored
 * values are found by the name string, not the Java field name. Renaming a field is harmless, but
 * changing a string leaves values saved under the old name unread. Note that LAYOUT is stored as
 * "channels_layout" and VOD_ITEM_SIZE under an upper-case name, so both must stay exactly as
 * written.
 */
package live.playerpro.viewmodel;

import androidx.datastore.preferences.core.Preferences;

public abstract class PreferencesKeys {
    public static final Preferences.Key<Boolean> PLAYER_LANDSCAPE = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("player_landscape");
    public static final Preferences.Key<Boolean> PLAYER_LAND_NOTICE_HIDE = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("player_land_notice_hide");
    public static final Preferences.Key<Integer> PLAYER_LAND_NOTICE_COUNT = androidx.datastore.preferences.core.PreferencesKeys.intKey("player_land_notice_count");
    public static final Preferences.Key<Integer> THEME = androidx.datastore.preferences.core.PreferencesKeys.intKey("theme");
    public static final Preferences.Key<Integer> THEME_COLOR = androidx.datastore.preferences.core.PreferencesKeys.intKey("theme_color");
    public static final Preferences.Key<Integer> LAYOUT = androidx.datastore.preferences.core.PreferencesKeys.intKey("channels_layout");
    public static final Preferences.Key<Boolean> PLAYER_PLAY_ON_SELECT = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("player_play_on_select");
    public static final Preferences.Key<Boolean> PLAYER_SHOW_ON_TV = androidx.datastore.preferences.core.PreferencesKeys.booleanKey("player_show_on_tv");
    public static final Preferences.Key<Integer> PLAYER_SECONDARY_SIZE = androidx.datastore.preferences.core.PreferencesKeys.intKey("player_secondary_size");
    public static final Preferences.Key<Integer> CHANNELS_ORDER = androidx.datastore.preferences.core.PreferencesKeys.intKey("channels_order");
    public static final Preferences.Key<Integer> VOD_ITEM_SIZE = androidx.datastore.preferences.core.PreferencesKeys.intKey("VOD_ITEM_SIZE");
}
