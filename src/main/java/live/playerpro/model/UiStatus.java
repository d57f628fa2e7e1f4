/*
 * Three states a UI can report: loading, success or error. getEntries hands out one list of them,
 * built once from values().
 */
package live.playerpro.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UiStatus {
    LOADING,
    SUCCESS,
    ERROR;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
