package com.hihonor.hmf.tasks;

import com.hihonor.hmf.tasks.impl.ExecutorSingle;

import java.util.concurrent.Executor;

/**
 * Executors for task listeners and background work.
 */
public final class TaskExecutors {
    private static final Executor IMMEDIATE = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            runnable.run();
        }
    };

    private TaskExecutors() {
    }

    /**
     * Runs each runnable at once on the calling thread.
     */
    public static Executor immediate() {
        return IMMEDIATE;
    }

    public static Executor background() {
        return ExecutorSingle.getExecutorService();
    }
}
