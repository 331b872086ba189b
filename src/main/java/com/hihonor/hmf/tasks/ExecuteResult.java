package com.hihonor.hmf.tasks;

/**
 * A listener registered on a task, called once the task completes.
 */
public interface ExecuteResult<TResult> {
    void cancel();

    void onComplete(Task<TResult> task);
}
