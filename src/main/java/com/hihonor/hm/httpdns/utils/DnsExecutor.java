/*
 * Keeps one shared pair of thread pools, made on the first getInstance call. The pair is a fixed
 * pool of four threads for tasks passed to submit and a single thread for tasks passed to
 * submitReport, so report tasks run one at a time in the order they were submitted.
 */
package com.hihonor.hm.httpdns.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DnsExecutor {
    private ExecutorService httpDnsExecutor;
    private ExecutorService reportDnsExecutor;
    /**
     * Both thread factories share this counter, so thread numbers are unique across both pools;
     * the synchronized factories guard the increment.
     */
    private int index = 0;

    private DnsExecutor() {
        httpDnsExecutor = Executors.newFixedThreadPool(4, this::newThread);
        reportDnsExecutor = Executors.newSingleThreadExecutor(this::newReportThread);
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static DnsExecutor getInstance() {
        return Inner.INSTANCE;
    }

    private synchronized Thread newThread(Runnable r) {
        String name = "httpdns-" + index++;
        return new Thread(r, name);
    }

    private synchronized Thread newReportThread(Runnable r) {
        String name = "report-" + index++;
        return new Thread(r, name);
    }

    /**
     * Submit.
     *
     * @param r the r
     */
    public void submit(Runnable r) {
        httpDnsExecutor.submit(r);
    }

    /**
     * Submit report.
     *
     * @param r the r
     */
    public void submitReport(Runnable r) {
        reportDnsExecutor.submit(r);
    }

    private static class Inner {
        /**
         * The JVM initializes this once, when getInstance first touches Inner, without any
         * explicit locking.
         */
        private static final DnsExecutor INSTANCE = new DnsExecutor();
    }
}
