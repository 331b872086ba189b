/*
 * Holds, for the whole process, the list of LogNodes that every log line is fanned out to. Before
 * init the list has one default LogcatNode, and the getters fall back to fixed defaults: threshold
 * INFO, no built line, no stack trace. init swaps in the param's nodes, initializes each, then
 * sends a banner with package, version, process and time through them. mLogNodesLock guards the
 * list so a println never walks it while init replaces it. LogImplWrapper reads the threshold and
 * flags through the package-private getters.
 */
package com.hihonor.appgallery.log.impl;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.appgallery.log.LogNode;
import com.hihonor.appgallery.log.LogParam;
import com.hihonor.appgallery.log.nodes.LogcatNode;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * LogImpl singleton class.
 */
public class LogImpl {
    private static final String TAG = "LogImpl";
    private static final LogImpl INSTANCE = new LogImpl();
    /**
     * Starts with a logcat node so lines logged before init still reach logcat.
     */
    private final List<LogNode> mLogNodes = new ArrayList<>();
    private final Object mLogNodesLock = new Object();
    private LogParam mLogParam;
    /**
     * Set once; later init calls return without touching the nodes or the param.
     */
    private boolean mIsInitialized = false;

    private LogImpl() {
        mLogNodes.add(new LogcatNode());
    }

    public static LogImpl getInstance() {
        return INSTANCE;
    }

    /**
     * Builds "versionCode : versionName", for example "12 : 1.2.0", with an empty name when
     * versionName is null. Any failure returns an empty string. The failure is reported straight
     * to the platform log, not through the nodes.
     */
    private static String getPackageVersion(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            Log.e(TAG, "Failed to get instance of PackageManager.");
            return "";
        }
        try {
            PackageInfo packageInfo =
                packageManager.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                return packageInfo.versionCode + " : "
                    + (packageInfo.versionName == null ? ""
                    : packageInfo.versionName);
            }
            Log.e(
                TAG,
                "Failed to read Package-Info(versionName and versionCode).");
            return "";
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(
                TAG,
                "An error occurred while read Package-Info(versionName and "
                    + "versionCode).",
                e);
        }
        return "";
    }

    /**
     * Scans the running processes for this pid with a non-empty name and returns "pid : name", for
     * example "1234 : com.example.app". If there is no match or no list, it logs an error and
     * returns an empty string.
     */
    private static String getProcess(Context context) {
        ActivityManager activityManager;
        activityManager =
            (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            Log.e(TAG, "Failed to get instance of ActivityManager.");
            return "";
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList =
            activityManager.getRunningAppProcesses();
        if (processInfoList != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                if (processInfo.pid == pid && !TextUtils.isEmpty(processInfo.processName)) {
                    return pid + " : " + processInfo.processName;
                }
            }
        }
        Log.e(TAG, "Failed to get the current process name.");
        return "";
    }

    private void logHead(Context context) {
        Format format =
            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        String packageLine = "== Package: " + context.getPackageName() + "\n";
        String versionLine = "== Version: " + getPackageVersion(context) + "\n";
        String processLine = "== Process: " + getProcess(context) + "\n";
        String timeLine = "== Time: "
            + format.format(System.currentTimeMillis())
            + "\n";
        String banner =
            "\n==================================================\n" + packageLine + versionLine + processLine + timeLine
                + "==================================================\n";
        // The banner is passed as both the full line and the message, with an empty tag and no
        // throwable. This call skips the isLoggable check, so the banner is written whatever the
        // configured level.
        println(banner, Log.INFO, "", banner, null);
    }

    /**
     * Initialize the LogImpl instance.
     *
     * @param context Context
     * @param param   Use the static method of LogParam to create the LogParam
     *                instance
     */
    public void init(Context context, LogParam param) {
        if (context != null && param != null) {
            if (!mIsInitialized) {
                mLogParam = param;
                synchronized (mLogNodesLock) {
                    // Clearing drops the default logcat node. If the param lists no nodes, later
                    // lines reach no node at all.
                    mLogNodes.clear();
                    mLogNodes.addAll(param.getLogNodeList());
                    for (LogNode logNode : mLogNodes) {
                        // Nodes are initialized under the lock, so no println can reach a node
                        // before its init call.
                        logNode.init(context, param);
                    }
                }

                mIsInitialized = true;
                // The banner goes out only after every new node has had init called.
                logHead(context);
            }
            return;
        }
        // Reached only when the context or the param is null.
        throw new NullPointerException("context or param must not be null.");
    }

    boolean isIsBuildLogLine() {
        if (mLogParam != null) {
            return mLogParam.isBuildLogLine();
        }
        return false;
    }

    boolean isLoggable(int level) {
        if (mLogParam != null) {
            // For example, with a param level of 5 a priority-4 line is dropped and a priority-5
            // or priority-6 line passes.
            return level >= mLogParam.getLevel();
        }
        return level >= Log.INFO;
    }

    boolean isTraceStack() {
        if (mLogParam != null) {
            return mLogParam.isTraceStack();
        }
        return false;
    }

    /**
     * Support method.
     *
     * @param line  Log full line(Include line head and message)
     * @param level Log level
     * @param tag   Tag
     * @param msg   Log message
     * @param tr    Throwable instance
     */
    public void println(String line, int level, String tag, String msg,
        Throwable tr) {
        // The lock is held while each node runs, so a slow node delays every logging thread;
        // ThreadLogNode keeps this short by only enqueueing.
        synchronized (mLogNodesLock) {
            for (LogNode logNode : mLogNodes) {
                logNode.println(line, level, tag, msg, tr);
            }
        }
    }
}
