/*
 * Both conversions pass null through instead of throwing, so an absent value stays absent, and a
 * non-null value round-trips to the same millisecond.
 */
package com.zenvovel.ads;

import java.util.Date;

/**
 * Converts between `Date` and `Long` (milliseconds since epoch).
 */
public final class DateConverter {

    public final Long toTimestamp(Date date) {
        return date != null ? Long.valueOf(date.getTime()) : null;
    }

    public final Date toDate(Long timestamp) {
        Date date;
        if (timestamp != null) {
            date = new Date(timestamp.longValue());
        } else {
            date = null;
        }
        return date;
    }
}
