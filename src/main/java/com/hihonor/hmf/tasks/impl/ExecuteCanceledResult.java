/*
 * Forwards a finished task to a cancel listener: onComplete posts the callback to the given
 * executor only when the task was canceled, and cancel() clears the listener so that a post which
 * runs later does nothing.
 */
package com.hihonor.hmf.tasks.impl;

import com.hihonor.hmf.tasks.ExecuteResult;
import com.hihonor.hmf.tasks.OnCanceledListener;
import com.hihonor.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * The type Execute canceled result.
 *
 * @param <TResult> the type parameter
 */
public final class ExecuteCanceledResult<TResult> implements ExecuteResult<TResult> {
    private final Object object = new Object();

    private OnCanceledListener canceledListener;

    private Executor executor;

    ExecuteCanceledResult(Executor executor, OnCanceledListener onCanceledListener) {
        this.canceledListener = onCanceledListener;
        this.executor = executor;
    }

    @Override
    public void cancel() {
        synchronized (object) {
            canceledListener = null;
        }
    }

    @Override
    public void onComplete(final Task<TResult> task) {
        if (task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    // The null check and the call share the lock with cancel(), so once cancel()
                    // has returned the listener is not invoked again.
                    synchronized (object) {
                        if (canceledListener != null) {
                            canceledListener.onCanceled();
                        }
                    }
                }
            });
        }
    }
}
