/*
 * Enum of extractor kinds. Order matters: None is first, so the enum deserializers return it for
 * names that don't match.
 */
package live.playerpro.util.extractor.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum VodExtractor {
    None,
    Gamovideo,
    Streamwish,
    Dood,
    Streamtape,
    Wolfstream,
    Streamlare,
    Voe,
    Vidoza,
    Mixdrop,
    Okru,
    Mailru,
    Direct;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
