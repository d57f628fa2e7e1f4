package live.playerpro.util.ads.providers;

import android.content.Context;

import io.grpc.stub.AbstractStub;

import live.playerpro.util.ads.AdConfig;

/**
 * Adds no state of its own; all setup happens in the AbstractStub constructor.
 */
public final class UnityAdProvider extends AbstractStub {
    public UnityAdProvider(Context context, AdConfig config) {
        super(context, config);
    }
}
