package com.hihonor.hmf.tasks;

import com.hihonor.hmf.tasks.impl.TaskManager;

import java.util.concurrent.Callable;

/**
 * Entry points for creating tasks.
 */
public final class Tasks {
    private static final TaskManager TASK_MANAGER = new TaskManager();

    private Tasks() {
    }

    /**
     * Runs the callable on a background thread; its result or exception completes the task.
     */
    public static <TResult> Task<TResult> callInBackground(Callable<TResult> callable) {
        return TASK_MANAGER.executor(TaskExecutors.background(), callable);
    }
}
