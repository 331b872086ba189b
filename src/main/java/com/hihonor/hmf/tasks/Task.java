/*
 * Declares the task contract. Each listener method takes the executor to run its callback on and
 * returns the task for chaining. continueWith derives a new task from a continuation, and the
 * getters report outcome and state.
 */
package com.hihonor.hmf.tasks;

import java.util.concurrent.Executor;

/**
 * The result of an asynchronous operation.
 *
 * @param <TResult> the type of the result
 */
public abstract class Task<TResult> {
    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener);

    /**
     * The returned task completes with whatever the continuation returns or throws.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(
            Continuation<TResult, TContinuationResult> continuation);

    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean isCanceled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
