/*
 * Builds a table from Lifecycle.Event ordinals to switch labels: ON_START maps to 1, ON_STOP to 2,
 * and every other event keeps 0.
 */
package live.playerpro.util;

import androidx.lifecycle.Lifecycle;

public abstract class AppLifecycleObserver$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each store sits in its own try, so a missing constant leaves its slot at 0 and the
        // static initializer still completes.
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
