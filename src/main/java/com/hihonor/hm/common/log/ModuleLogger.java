/*
 * Logger for one named module. Every level method routes into a single private println, which
 * forwards to a replaceable DevLogger only while the logger is enabled. Each level maps to an
 * android.util.Log priority, from VERBOSE up to ASSERT for wtf. The flag and the sink are
 * volatile, so a change made on one thread is seen by log calls on other threads without the
 * logging path taking a lock. Logging is off until setEnabled(true) is called.
 */
package com.hihonor.hm.common.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Module log function
 */
public class ModuleLogger {

    private final String mModuleName;

    private volatile boolean mEnabled = false;

    private volatile DevLogger mDevLogger = DevLogger.DEFAULT;

    public void d(@NonNull String tag, @NonNull String msg) {
        d(tag, msg, null);
    }

    public void e(@NonNull String tag, @NonNull String msg) {
        e(tag, msg, null);
    }

    public void i(@NonNull String tag, @NonNull String msg) {
        i(tag, msg, null);
    }

    public void v(@NonNull String tag, @NonNull String msg) {
        v(tag, msg, null);
    }

    public void w(@NonNull String tag, @NonNull String msg) {
        w(tag, msg, null);
    }

    public void wtf(@NonNull String tag, @NonNull String msg) {
        wtf(tag, msg, null);
    }

    public void d(@NonNull String tag, @NonNull String msg, Throwable tr) {
        println(Log.DEBUG, tag, msg, tr);
    }

    public void e(@NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
        println(Log.ERROR, tag, msg, tr);
    }

    public void i(@NonNull String tag, @NonNull String msg, Throwable tr) {
        println(Log.INFO, tag, msg, tr);
    }

    public void v(@NonNull String tag, @NonNull String msg, Throwable tr) {
        println(Log.VERBOSE, tag, msg, tr);
    }

    public void w(@NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
        println(Log.WARN, tag, msg, tr);
    }

    public void wtf(@NonNull String tag, @NonNull Throwable tr) {
        // A throwable without a message is logged with "" so that the sink still gets a non-null
        // msg.
        String message = tr.getMessage();
        wtf(tag, message == null ? "" : message, tr);
    }

    public void wtf(@NonNull String tag, @NonNull String msg, Throwable tr) {
        println(Log.ASSERT, tag, msg, tr);
    }

    public ModuleLogger(String moduleName) {
        this.mModuleName = moduleName;
    }

    private void println(int priority, @NonNull String tag, @NonNull String msg, @Nullable Throwable tr) {
        if (this.mEnabled) {
            // Reads the volatile sink once into a local, so a concurrent setDevLogger(null) cannot
            // swap it out between the check and the call; a null sink drops the message.
            DevLogger devLogger = this.mDevLogger;
            if (devLogger == null) {
                return;
            }
            devLogger.println(priority, this.mModuleName, tag, msg, tr);
        }
    }

    public synchronized void setDevLogger(DevLogger devLogger) {
        this.mDevLogger = devLogger;
    }

    public synchronized void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }
}
