/*
 * Joins several task outcomes into one Void task: each success, failure or cancel callback raises
 * a shared counter under one lock, and when the counter reaches the expected number the combined
 * task is settled with an exception, a cancellation or a null result.
 */
package com.hihonor.hmf.tasks.impl;

import com.hihonor.hmf.tasks.OnCanceledListener;
import com.hihonor.hmf.tasks.OnFailureListener;
import com.hihonor.hmf.tasks.OnSuccessListener;

import java.util.concurrent.ExecutionException;

/**
 * Listener result from newly task.
 *
 * @param <TResult> the type parameter
 */
public class OnEventListener<TResult> implements OnCanceledListener, OnFailureListener, OnSuccessListener<TResult> {
    private final int expectedCount;

    private final TaskImpl<Void> taskImpl;

    private int completedCount;

    private Exception exception;

    private final Object obj = new Object();

    private boolean canceled;

    /**
     * Instantiates a new event listener.
     *
     * @param expected the expected
     * @param task     the tasks
     */
    OnEventListener(int expected, TaskImpl<Void> task) {
        expectedCount = expected;
        taskImpl = task;
    }

    /**
     * Precedence once all are in: a recorded failure beats cancellation, which beats success; e.g.
     * with 3 expected and outcomes success, cancel, failure, the third call sees 3 >= 3 and sets
     * an ExecutionException wrapping the failure.
     */
    private void handle() {
        if (completedCount >= expectedCount) {
            if (exception != null) {
                taskImpl.handleException(new ExecutionException("a task failed", exception));
            } else if (canceled) {
                taskImpl.handleComplete();
            } else {
                taskImpl.handleResult(null);
            }
        }
    }

    @Override
    public void onCanceled() {
        synchronized (obj) {
            completedCount++;
            canceled = true;
            handle();
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (obj) {
            completedCount++;
            // Only the latest failure is kept; an earlier exception is overwritten.
            exception = e;
            handle();
        }
    }

    @Override
    public void onSuccess(TResult object) {
        synchronized (obj) {
            completedCount++;
            handle();
        }
    }
}
