/* Stand-in for the mh arch library's executors (com.hihonor.mh.arch.core.executor), which no registry
 * serves: a disk/IO thread pool and the main thread. */
package com.hihonor.mh.arch.core.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ArchExecutor {
    private static final ArchExecutor INSTANCE = new ArchExecutor();
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ArchExecutor() {
    }

    public static ArchExecutor getInstance() {
        return INSTANCE;
    }

    public static Executor getIOThreadExecutor() {
        return IO;
    }

    public static Executor getMainThreadExecutor() {
        return MAIN::post;
    }

    public void executeOnDiskIO(Runnable runnable) {
        IO.execute(runnable);
    }
}
