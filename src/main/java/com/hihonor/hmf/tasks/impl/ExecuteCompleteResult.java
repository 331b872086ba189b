/*
 * Delivers each finished task to a completion listener on the given executor; cancel() nulls the
 * listener under the same lock that the posted callback takes, so a callback already queued
 * becomes a no-op.
 */
package com.hihonor.hmf.tasks.impl;

import com.hihonor.hmf.tasks.ExecuteResult;
import com.hihonor.hmf.tasks.OnCompleteListener;
import com.hihonor.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * The type Execute complete result.
 *
 * @param <TResult> the type parameter
 */
public final class ExecuteCompleteResult<TResult> implements ExecuteResult<TResult> {
    private final Object obj = new Object();

    Executor executor;

    private OnCompleteListener<TResult> listener;

    ExecuteCompleteResult(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.executor = executor;
        this.listener = onCompleteListener;
    }

    @Override
    public void cancel() {
        synchronized (obj) {
            listener = null;
        }
    }

    @Override
    public void onComplete(final Task<TResult> task) {
        // There is no outcome check here, so success, failure and cancellation all reach the
        // listener, unlike the success, failure and cancel result types.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (obj) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }
            }
        });
    }
}
