package com.hihonor.cloudservice.distribute.pm.thread;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the package task threads after the pool and logs what they throw through
 * {@link PackageUncaughtExceptionHandler}.
 */
public class PackageThreadFactory implements ThreadFactory {
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    private final String mThreadName;

    public PackageThreadFactory(String threadName) {
        this.mThreadName = threadName;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, mThreadName + "-" + threadNumber.getAndIncrement());
        thread.setUncaughtExceptionHandler(new PackageUncaughtExceptionHandler(mThreadName));
        return thread;
    }
}
