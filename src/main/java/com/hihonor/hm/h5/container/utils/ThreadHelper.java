/*
 * Runs a task on the main thread: at once if called there, otherwise posted to a main-looper
 * Handler to run later.
 */
package com.hihonor.hm.h5.container.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程任务
 */
public class ThreadHelper {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void postOnUi(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }
}
