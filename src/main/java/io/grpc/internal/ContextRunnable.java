/*
 * Bundles three Runnable behaviours into one base class, chosen by classId, plus a static
 * work-cancellation routine. For id 0, run executes runInContext with the stored gRPC Context
 * attached. For id 1, it executes runInternal and records success or failure on the stored
 * operation object. For any other id, it executes doRun for an AsyncSink and routes errors to its
 * transport exception handler. cancel marks a work id and its dependents as cancelled in the
 * database, then pulls the id's worker from the processor, interrupts it and notifies each
 * scheduler.
 */
package io.grpc.internal;

import androidx.work.Logger$LogcatLogger;
import androidx.work.Operation;
import androidx.work.Operation$State$FAILURE;
import androidx.work.WorkInfo$State;
import androidx.work.impl.Processor;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerWrapper;

import com.chartboost.sdk.impl.h;
import com.chartboost.sdk.impl.p8;
import com.chartboost.sdk.impl.q;

import io.grpc.Context;
import io.grpc.okhttp.AsyncSink;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

/** Runnable shared by several tasks; classId selects the behaviour of run(). */
public abstract class ContextRunnable implements Runnable {
    public final int classId;
    public final Object context;

    /**
     * obj must match what run casts it to for this classId, or the first run throws
     * ClassCastException.
     */
    public ContextRunnable(Object obj, int classId) {
        this.classId = classId;
        this.context = obj;
    }

    public static void cancel(WorkManagerImpl workManagerImpl, String str) {
        WorkDatabase workDatabase = workManagerImpl.mWorkDatabase;
        h workSpecDao_Impl = workDatabase.workSpecDao();
        q dependencyDao_Impl = workDatabase.dependencyDao();
        // Queue for a breadth-first walk that starts at str and adds the dependents of each id it
        // takes.
        LinkedList linkedList = new LinkedList();
        linkedList.add(str);
        while (!linkedList.isEmpty()) {
            String str2 = (String) linkedList.remove();
            WorkInfo$State state = workSpecDao_Impl.getState(str2);
            // Succeeded and failed work keep their final state. Every other state becomes
            // CANCELLED, and dependents are still visited either way.
            if (state != WorkInfo$State.SUCCEEDED && state != WorkInfo$State.FAILED) {
                workSpecDao_Impl.setState(WorkInfo$State.CANCELLED, str2);
            }
            linkedList.addAll(dependencyDao_Impl.getDependentWorkIds(str2));
        }
        Processor processor = workManagerImpl.mProcessor;
        WorkerWrapper workerWrapper;
        boolean wasForeground;
        // Under the processor lock, the id is recorded as cancelled and its wrapper is removed
        // from the foreground map, or failing that the enqueued map. wasForeground records whether
        // it came from the foreground map, because only foreground work needs the foreground
        // service stopped.
        synchronized (processor.mLock) {
            Logger$LogcatLogger.get().getClass();
            processor.mCancelledIds.add(str);
            workerWrapper = (WorkerWrapper) processor.mForegroundWorkMap.remove(str);
            wasForeground = workerWrapper != null;
            if (workerWrapper == null) {
                workerWrapper = (WorkerWrapper) processor.mEnqueuedWorkMap.remove(str);
            }
            if (workerWrapper != null) {
                processor.mWorkRuns.remove(str);
            }
        }
        // Interruption and stopping the service happen after the lock is released.
        Processor.interrupt(workerWrapper);
        if (wasForeground) {
            processor.stopForegroundService();
        }
        // Schedulers are asked to cancel only the starting id, not its dependents.
        for (Scheduler scheduler : (List<Scheduler>) workManagerImpl.mSchedulers) {
            scheduler.cancel(str);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.classId) {
            case 0:
                Context context = (Context) this.context;
                Context attach = context.attach();
                try {
                    runInContext();
                    return;
                } finally {
                    context.detach(attach);
                }
            case 1:
                p8 operation = (p8) this.context;
                try {
                    runInternal();
                    operation.markState(Operation.SUCCESS);
                    return;
                } catch (Throwable throwable) {
                    // Any throwable, including errors, is recorded as a FAILURE state instead of
                    // propagating.
                    operation.markState(new Operation$State$FAILURE(throwable));
                    return;
                }
            default:
                AsyncSink asyncSink = (AsyncSink) this.context;
                try {
                    // A missing sink is reported through the same handler as a failure in doRun.
                    // Only Exceptions are caught, so errors still propagate.
                    if (asyncSink.sink == null) {
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    }
                    doRun();
                    return;
                } catch (Exception e) {
                    asyncSink.transportExceptionHandler.onException(e);
                    return;
                }
        }
    }

    /**
     * Defaults to the classId 1 path, with a fresh operation object to report on.
     */
    public ContextRunnable() {
        this.classId = 1;
        this.context = new p8(12, false);
    }

    public abstract void doRun();

    public abstract void runInContext();

    public abstract void runInternal();
}
