/*
 * Sort orders for search results: alphabetical in both directions, or by release date. getEntries
 * returns one list of them, built once from values().
 */
package live.playerpro.model.enums;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SearchResultsOrder {
    ALPHABET,
    RELEASE_DATE,
    ALPHABET_DESC;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
