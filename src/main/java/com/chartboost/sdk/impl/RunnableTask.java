/*
 * Runnable whose action depends on classId: 0 forwards flag to a ToggleListener, 1 clears flag,
 * and any other value finishes a resolution pass on the DnsNameResolver reached through the target
 * stream.
 */
package com.chartboost.sdk.impl;

import androidx.media3.ui.AspectRatioFrameLayout;

import com.google.common.base.Stopwatch;

import io.grpc.internal.DelayedStream$3;
import io.grpc.internal.DnsNameResolver;

public final class RunnableTask implements Runnable {
    public final int classId;
    public final Object target;
    public boolean flag;

    public RunnableTask(int classId, Object target, boolean flag) {
        this.classId = classId;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Sets classId 1, so run only resets flag, which already defaults to false here.
     */
    public RunnableTask(AspectRatioFrameLayout target) {
        this.classId = 1;
        this.target = target;
    }

    @Override
    public void run() {
        switch (classId) {
            case 0:
                ((ToggleListener) target).onToggle(flag);
                break;
            case 1:
                flag = false;
                break;
            default:
                DelayedStream$3 stream = (DelayedStream$3) target;
                DnsNameResolver resolver = (DnsNameResolver) stream.this$0;
                // When flag is set the resolver is marked resolved, and with a positive cache TTL
                // its stopwatch is restarted.
                if (flag) {
                    resolver.resolved = true;
                    if (resolver.cacheTtlNanos > 0L) {
                        Stopwatch stopwatch = resolver.stopwatch;
                        // isRunning is cleared first so start does not fail on a stopwatch that is
                        // already running.
                        stopwatch.isRunning = false;
                        stopwatch.start();
                    }
                }
                // Cleared whether or not flag is set.
                resolver.resolving = false;
        }
    }
}
