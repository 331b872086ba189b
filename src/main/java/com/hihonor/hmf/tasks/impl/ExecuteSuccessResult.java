/*
 * Passes a successful task's result to a success listener on the given executor; cancel() clears
 * the listener under the lock that the posted callback also takes, so any later callback is
 * skipped.
 */
package com.hihonor.hmf.tasks.impl;

import com.hihonor.hmf.tasks.ExecuteResult;
import com.hihonor.hmf.tasks.OnSuccessListener;
import com.hihonor.hmf.tasks.Task;

import java.util.concurrent.Executor;

/**
 * The type Execute success result.
 *
 * @param <TResult> the type parameter
 */
public final class ExecuteSuccessResult<TResult> implements ExecuteResult<TResult> {
    private final Object obj = new Object();
    private Executor executor;
    private OnSuccessListener<TResult> listener;

    ExecuteSuccessResult(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public void cancel() {
        synchronized (obj) {
            listener = null;
        }
    }

    @Override
    public void onComplete(final Task<TResult> task) {
        // Returns early for failed or canceled tasks, so nothing is posted to the executor for
        // them.
        if (!task.isSuccessful() || task.isCanceled()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (obj) {
                    if (listener != null) {
                        // getResult() is called inside the posted runnable, on whatever thread the
                        // executor uses.
                        listener.onSuccess(task.getResult());
                    }
                }
            }
        });

    }
}
