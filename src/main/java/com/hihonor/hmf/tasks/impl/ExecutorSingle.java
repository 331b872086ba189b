/*
 * Supplies two kinds of executors: one shared instance that posts runnables to the Android main
 * looper, and a new thread pool per call sized from the processor count.
 */
package com.hihonor.hmf.tasks.impl;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Provides a main thread executor and background thread pools.
 */
public class ExecutorSingle {

    private final Executor executor = new ExecutorTool();

    private static final ExecutorSingle instance = new ExecutorSingle();

    private static final int processors = Runtime.getRuntime().availableProcessors();

    /**
     * With 4 processors this gives 5 core threads and a maximum of 9.
     */
    static final int corePoolSize = processors + 1;

    static final int maximumPoolSize = processors * 2 + 1;

    /**
     * get main executor.
     *
     * @return executor
     */
    public static Executor getExcutor() {
        return instance.executor;
    }

    /**
     * create a new thread pool execute service.
     *
     * @return the execute service
     */
    public static ExecutorService getExecutorService() {
        ThreadPoolExecutor fixexec = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 1L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Core threads also end after one idle second, so an idle pool keeps no threads; each call
        // builds a separate pool that belongs to the caller.
        fixexec.allowCoreThreadTimeOut(true);
        return fixexec;
    }

    private static class ExecutorTool implements Executor {
        @Override
        public final void execute(Runnable runnable) {
            // A new Handler on the main looper is made per call; the runnable is queued and runs
            // later on the main thread, not inline on the caller.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
