package com.hihonor.hmf.tasks;

import com.hihonor.hmf.tasks.impl.TaskImpl;

/**
 * Used for manually producing tasks.
 *
 */
public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<TResult>();

    public TaskCompletionSource() {

    }

    public TaskCompletionSource(CancellationToken token) {
        // When the token is cancelled, handleComplete is called on the task. With
        // CancellationTokenImpl, an already cancelled token runs this right away inside register.
        token.register(new Runnable() {
            @Override
            public void run() {
                task.handleComplete();
            }
        });
    }

    /**
     * get newly task.
     *
     * @return the newly task
     */
    public Task<TResult> getTask() {
        return task;
    }

    /**
     * set exception result.
     *
     * @param e exception.
     */
    public void setException(Exception e) {
        task.handleException(e);
    }

    /**
     * set object result.
     *
     * @param obj object.
     */
    public void setResult(TResult obj) {
        task.handleResult(obj);
    }
}
