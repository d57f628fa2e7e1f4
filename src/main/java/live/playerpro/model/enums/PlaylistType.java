/*
 * Four playlist kinds, from UNKNOWN through SMARTERSV2. getEntries returns one list of them, built
 * once from values().
 */
package live.playerpro.model.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum PlaylistType {
    UNKNOWN,
    M3U,
    SMARTERS,
    SMARTERSV2;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
