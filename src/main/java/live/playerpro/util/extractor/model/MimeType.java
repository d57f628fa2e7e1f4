/*
 * Enum of two stream formats, with a read-only EnumEntries list built once from values().
 */
package live.playerpro.util.extractor.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MimeType {
    Hls,
    Mp4;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
