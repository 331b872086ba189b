/*
 * Creates named threads for the download pool. Each thread gets the download thread priority,
 * which is read from DownloadStrategyController at the moment the thread is created.
 */
package com.hihonor.marketcore.service;

import com.hihonor.marketcore.dispatcher.DownloadStrategyController;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadThreadFactory implements ThreadFactory {

    static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

    private final AtomicInteger threadNumber = new AtomicInteger(1);

    final String namePrefix;

    /**
     * Instantiates a new Download thread factory.
     *
     * @param poolNamePrefix the pool name prefix
     */
    public DownloadThreadFactory(String poolNamePrefix) {
        // POOL_NUMBER is static, so each factory gets its own number. With prefix DlInst, the
        // first factory names its threads DlInst-1-1, DlInst-1-2 and so on.
        namePrefix = poolNamePrefix + "-" + POOL_NUMBER.getAndIncrement() + "-";
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String threadName = namePrefix + threadNumber.getAndIncrement();
        Thread thread = new Thread(runnable, threadName);
        thread.setPriority(DownloadStrategyController.INSTANCE.getDownloadDispatchConfig()
                .getOkDownloadDlConfig().getDlThreadPriority());
        return thread;
    }
}
