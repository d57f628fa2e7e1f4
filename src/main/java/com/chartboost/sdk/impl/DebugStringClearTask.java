/*
 * Background task whose doInBackground sets the key's debug string to null and returns null.
 */
package com.chartboost.sdk.impl;

import io.grpc.CallOptions$Key;

public final class DebugStringClearTask extends BackgroundTask {
    public DebugStringClearTask(CallOptions$Key key) {
        super(key);
    }

    @Override
    public Object doInBackground(Object[] objects) {
        key.debugString = null;
        return null;
    }
}
