package com.hihonor.cloudservice.distribute.pm.log;

import android.util.Log;

import unnamed.MiscHelperUtils;

/**
 * log工具类
 */
public class InstallLog {
    /**
     * Once init sets a logger, every level goes to it. Until then, android.util.Log is used.
     */
    private static IInstallLog sLog;

    private static final String TAG = "XInstaller";

    /**
     * 打印debug日志
     *
     * @param tag 日志tag
     * @param msg 日志内容
     */
    public static void d(String tag, String msg) {
        // Reading the field once means the null check and the call see the same logger even if
        // init runs concurrently.
        IInstallLog log = sLog;
        if (log != null) {
            log.d(getTag(tag), msg);
        } else {
            Log.d(getTag(tag), msg);
        }
    }

    /**
     * 打印error日志
     *
     * @param tag 日志tag
     * @param msg 日志内容
     */
    public static void e(String tag, String msg) {
        IInstallLog log = sLog;
        if (log != null) {
            log.e(getTag(tag), msg);
        } else {
            Log.e(getTag(tag), msg);
        }
    }

    private static String getTag(String tag) {
        // E.g. "AppInstallerUtil" becomes "XInstaller [AppInstallerUtil]".
        return MiscHelperUtils.concatThree(TAG + " [", tag, "]");
    }

    /**
     * 打印info日志
     *
     * @param tag 日志tag
     * @param msg 日志内容
     */
    public static void i(String tag, String msg) {
        IInstallLog log = sLog;
        if (log != null) {
            log.i(getTag(tag), msg);
        } else {
            Log.i(getTag(tag), msg);
        }
    }

    /**
     * 初始化
     *
     * @param log logger
     */
    public static void init(IInstallLog log) {
        // Passing null falls back to android.util.Log.
        InstallLog.sLog = log;
    }

    /**
     * 打印warn日志
     *
     * @param tag 日志tag
     * @param msg 日志内容
     */
    public static void w(String tag, String msg) {
        IInstallLog log = sLog;
        if (log != null) {
            log.w(getTag(tag), msg);
        } else {
            Log.w(getTag(tag), msg);
        }
    }
}
