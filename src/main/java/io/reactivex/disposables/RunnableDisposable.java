/*
 * Keeps one atomic slot whose meaning depends on kind: kind 0 holds a Runnable, and any other kind
 * holds a Disposable that can be swapped and can act as a CompletableObserver. The slot is the
 * only shared state. Kind 0 reads null as disposed, and the other kinds read the DISPOSED sentinel
 * of DisposableHelper as disposed.
 */
package io.reactivex.disposables;

import io.reactivex.CompletableObserver;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.text.UStringsKt;

public final class RunnableDisposable extends AtomicReference implements Disposable, CompletableObserver {

    // 0: holds a Runnable that is run once on dispose; otherwise holds a Disposable
    public final int kind;

    /**
     * Starts with an empty slot, so with kind 0 the object already reports itself as disposed.
     */
    public RunnableDisposable(int kind) {
        super();
        this.kind = kind;
    }

    public RunnableDisposable(Object run) {
        super(run);
        this.kind = 0;
    }

    @Override
    public boolean isDisposed() {
        boolean z;
        switch (kind) {
            case 0:
                z = get() == null;
                return z;
            default:
                z = DisposableHelper.isDisposed((Disposable) get());
                return z;
        }
    }

    @Override
    public void dispose() {
        switch (kind) {
            case 0:
                if (get() != null) {
                    // getAndSet(null) hands the Runnable to only one of several racing callers, so
                    // it runs at most once; the null check before it skips the write once the slot
                    // is cleared.
                    Runnable run = (Runnable) getAndSet(null);
                    if (run != null) {
                        run.run();
                    }
                }
                return;
            default:
                // Swaps in DISPOSED and disposes the previous Disposable; after this, isDisposed
                // returns true.
                DisposableHelper.dispose(this);
                return;
        }
    }

    /**
     * Replaces the held resource and disposes the old one, so holding A, update(B) stores B and
     * disposes A. If the slot is already DISPOSED, newResource is disposed at once and never
     * stored. A failed compareAndSet means another thread changed the slot, so the loop rereads
     * and retries.
     */
    public void update(Disposable newResource) {
        for (;;) {
            Disposable resource = (Disposable) this.get();
            if (resource == DisposableHelper.DISPOSED) {
                if (newResource != null) {
                    newResource.dispose();
                }
                return;
            }

            if (this.compareAndSet(resource, newResource)) {
                if (resource != null) {
                    resource.dispose();
                }
                return;
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stores d only while the slot is empty; a later call does not replace the first
        // Disposable.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        // Marks the slot terminated without disposing the held Disposable; lazySet is an ordered
        // write with no immediate fence.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        UStringsKt.onError(new OnErrorNotImplementedException(e));
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
            default:
                return super.toString();
        }
    }
}
