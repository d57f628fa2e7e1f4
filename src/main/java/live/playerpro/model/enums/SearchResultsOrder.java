package live.playerpro.model.enums;

import coil.util._Lifecycles;

import kotlin.enums.EnumEntries;

public enum SearchResultsOrder {
    ALPHABET,
    RELEASE_DATE,
    ALPHABET_DESC;

    /**
     * Built once; getEntries lists constants in declaration order, ALPHABET first.
     */
    private static final EnumEntries ENTRIES = _Lifecycles.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
