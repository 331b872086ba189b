package com.hihonor.hmf.tasks;

/**
 * Work run when a task completes, giving the result of the task it returns.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
