package live.playerpro.model.enums;

import coil.util._Lifecycles;

import kotlin.enums.EnumEntries;

public enum ScreenType {
    PHONE,
    TV;

    /**
     * Built once; getEntries returns this same list, PHONE before TV.
     */
    private static final EnumEntries ENTRIES = _Lifecycles.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
