/*
 * Completion is guarded by one lock: each handle method sets complete only if it is still unset,
 * so the first caller wins and later ones get false. Listeners wait in executeResults until then
 * and are drained by notifyResults; any listener added afterwards is called at once by
 * addExecuteResult. The getters read under the same lock so they see a finished state as a whole.
 */
package com.hihonor.hmf.tasks.impl;

import com.hihonor.hmf.tasks.Continuation;
import com.hihonor.hmf.tasks.ExecuteResult;
import com.hihonor.hmf.tasks.OnCanceledListener;
import com.hihonor.hmf.tasks.OnCompleteListener;
import com.hihonor.hmf.tasks.OnFailureListener;
import com.hihonor.hmf.tasks.OnSuccessListener;
import com.hihonor.hmf.tasks.Task;
import com.hihonor.hmf.tasks.TaskCompletionSource;
import com.hihonor.hmf.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The task behind TaskCompletionSource: completes once, by result, exception or cancel, and then
 * hands itself to every listener, including those added later.
 *
 * @param <TResult> the type of the result
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    /**
     * Pending listeners only; the list is emptied at completion, so each listener is called once.
     */
    private final List<ExecuteResult<TResult>> executeResults = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    /**
     * Returns false and changes nothing if the task has already completed in any way.
     */
    public boolean handleResult(TResult obj) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = obj;
        }
        notifyResults();
        return true;
    }

    public boolean handleException(Exception e) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        notifyResults();
        return true;
    }

    /**
     * Completes the task as canceled; result and exception stay null.
     */
    public boolean handleComplete() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        notifyResults();
        return true;
    }

    private void notifyResults() {
        List<ExecuteResult<TResult>> list;
        synchronized (lock) {
            // Copying and clearing under the lock, then calling outside it, keeps listener code
            // from running while the lock is held.
            list = new ArrayList<>(executeResults);
            executeResults.clear();
        }
        for (ExecuteResult<TResult> executeResult : list) {
            executeResult.onComplete(this);
        }
    }

    private Task<TResult> addExecuteResult(ExecuteResult<TResult> executeResult) {
        boolean done;
        synchronized (lock) {
            // Checking and queueing under one lock means a listener is either in the list before
            // notifyResults copies it or sees complete here and runs at once; it is never missed.
            done = complete;
            if (!done) {
                executeResults.add(executeResult);
            }
        }
        if (done) {
            executeResult.onComplete(this);
        }
        return this;
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return addExecuteResult(new ExecuteCanceledResult<TResult>(executor, listener));
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return addExecuteResult(new ExecuteCompleteResult<TResult>(executor, listener));
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addExecuteResult(new ExecuteFailureResult<TResult>(executor, listener));
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener) {
        return addExecuteResult(new ExecuteSuccessResult<TResult>(executor, listener));
    }

    @Override
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            final Continuation<TResult, TContinuationResult> continuation) {
        final TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
        // With the immediate executor, the continuation runs as the completion is delivered; for a
        // result of 4, a continuation returning getResult() + 1 completes the new task with 5.
        addOnCompleteListener(TaskExecutors.immediate(), new OnCompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {
                try {
                    source.setResult(continuation.then(task));
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        });
        return source.getTask();
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // A task completed by handleException or by handleComplete reports false here.
            return complete && !canceled && exception == null;
        }
    }
}
