/*
 * Reports a failed task's exception to a failure listener through the given executor, with
 * cancel() detaching the listener under a lock shared with the posted callback.
 */
package com.hihonor.hmf.tasks.impl;

import com.hihonor.hmf.tasks.ExecuteResult;
import com.hihonor.hmf.tasks.OnFailureListener;
import com.hihonor.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * The type Execute failure result.
 *
 * @param <TResult> the type parameter
 */
public final class ExecuteFailureResult<TResult> implements ExecuteResult<TResult> {
    private final Object obj = new Object();

    private Executor executor;

    private OnFailureListener listener;

    ExecuteFailureResult(Executor executor, OnFailureListener onFailureListener) {
        this.executor = executor;
        this.listener = onFailureListener;
    }

    @Override
    public void cancel() {
        synchronized (obj) {
            listener = null;
        }
    }

    @Override
    public void onComplete(final Task<TResult> task) {
        // Only tasks that are neither successful nor canceled pass, so a canceled task never
        // reaches onFailure.
        if (!task.isSuccessful() && !task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (obj) {
                        if (listener != null) {
                            // getException() is read on the executor's thread when the callback
                            // runs, not at the moment onComplete was called.
                            listener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }
}
