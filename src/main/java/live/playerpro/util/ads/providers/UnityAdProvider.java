package live.playerpro.util.ads.providers;

import android.content.Context;


import live.playerpro.util.ads.AdConfig;

/**
 * Adds no state of its own; all setup happens in the AbsAdProvider constructor.
 */
public final class UnityAdProvider extends AbsAdProvider {
    public UnityAdProvider(Context context, AdConfig config) {
        super(context, config);
    }
}
