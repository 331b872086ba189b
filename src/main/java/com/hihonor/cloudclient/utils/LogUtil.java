/*
 * Every logging call reads a single static flag, which stays off until enableLog(true), and passes
 * tag and message straight to android.util.Log.
 */
package com.hihonor.cloudclient.utils;

import android.util.Log;

/**
 * 下载与网络组件的日志开关和输出：v、d、i、w 只在打开后输出，e 总是输出
 */
public class LogUtil {
    /**
     * Volatile so a change made on one thread is seen by log calls on all others.
     */
    private static volatile boolean sEnable = false;

    public static void enableLog(boolean enable) {
        sEnable = enable;
    }

    public static boolean isEnable() {
        return sEnable;
    }

    public static void v(String tag, String msg) {
        if (sEnable) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (sEnable) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sEnable) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sEnable) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Passes the throwable so its stack trace is logged too.
     */
    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
