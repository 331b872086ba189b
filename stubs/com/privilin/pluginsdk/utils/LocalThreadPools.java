// Stand-in for the cloud-game plugin SDK's loader library (outside code, not rebuilt here): its worker
// threads.
package com.privilin.pluginsdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalThreadPools {
    private static final LocalThreadPools INSTANCE = new LocalThreadPools();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private LocalThreadPools() {
    }

    public static LocalThreadPools getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
