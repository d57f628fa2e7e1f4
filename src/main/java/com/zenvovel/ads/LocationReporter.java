package com.zenvovel.ads;

import android.content.Context;
import android.location.Location;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Delegates collecting device data, optionally with a location, into the given request.
 */
public final class LocationReporter {

    /**
     * Applies the defaults selected by the mask bits: no location and overwrite enabled.
     */
    public static Object reportLocation$default(BaseRequest base, Context context, Location location,
            boolean overwrite, Continuation continuation, int mask, Object unused) {
        // Mask bit 2 replaces the location with null and bit 4 forces overwrite to true. For
        // example, mask 6 applies both and mask 0 keeps the passed values. The last argument is
        // ignored.
        return reportLocation(base, context, (mask & 2) != 0 ? null : location,
                (mask & 4) != 0 ? true : overwrite, continuation);
    }

    public static final Object reportLocation(BaseRequest base, Context context, Location location,
            boolean overwrite, Continuation<? super Unit> continuation) {
        Object result = DataCollector.INSTANCE.collectInto(base, context, location, overwrite, continuation);
        // A suspended collection hands the marker back so the coroutine resumes later; otherwise
        // the work is done and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
