package live.playerpro.model;

import coil.util._Lifecycles;

import kotlin.enums.EnumEntries;

public enum UiStatus {
    LOADING,
    SUCCESS,
    ERROR;

    /**
     * Built once; getEntries returns this same list, in declaration order.
     */
    private static final EnumEntries ENTRIES = _Lifecycles.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
