package com.hihonor.appmarket.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts tasks to the main thread or runs them on one shared background thread.
 */
public class ThreadManager {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(
            runnable -> new Thread(runnable, "ThreadManager"));

    public static void executeMainThreadTask(Runnable task) {
        MAIN_HANDLER.post(task);
    }

    public static void excuteTask(Runnable task) {
        BACKGROUND.execute(task);
    }
}
