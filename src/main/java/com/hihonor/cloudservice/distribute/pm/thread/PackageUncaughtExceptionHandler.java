/*
 * Logs an uncaught throwable from a thread as an error, prefixed with the thread name given at
 * construction; it only writes the log and does nothing else with the throwable.
 */
package com.hihonor.cloudservice.distribute.pm.thread;

import com.hihonor.cloudservice.distribute.pm.log.InstallLog;

public class PackageUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "PackageUncaughtExceptionHandler";
    private final String mThreadName;

    public PackageUncaughtExceptionHandler(String threadName) {
        this.mThreadName = threadName;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        InstallLog.e(TAG, mThreadName + " thread caught an exception, message is " + e.getMessage());
    }
}
