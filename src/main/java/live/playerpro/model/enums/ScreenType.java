/*
 * Two screen kinds, PHONE and TV. getEntries returns one list of them, built once from values().
 */
package live.playerpro.model.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ScreenType {
    PHONE,
    TV;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
