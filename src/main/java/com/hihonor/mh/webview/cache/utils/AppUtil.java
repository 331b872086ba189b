/*
 * Static helpers that read the device model, a process name, the app version, the debuggable flag
 * and night mode from the Android framework. The version name is looked up once and kept in a
 * static field. Two deprecated methods simply forward to SafeWebUtil.
 */
package com.hihonor.mh.webview.cache.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hihonor.mh.webview.cache.CacheLog;

import java.util.List;

public class AppUtil {
    /**
     * null means not loaded yet and "" means the lookup failed, so a failed lookup is not retried.
     */
    private static String sAppVersionName = null;
    public static String getModel() {
        String model = Build.MODEL;
        CacheLog.d("getModel:" + model);
        return model;
    }
    @Nullable
    public static String getProcessName(@NonNull Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Returns null when the system reports no processes or none has the given pid.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = manager.getRunningAppProcesses();
        if (runningAppProcessInfoList == null || runningAppProcessInfoList.isEmpty()) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcessInfoList) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }
    public static String getVersion(@NonNull Context context) {
        // Loads lazily; if the package declares no versionName this stays null and the next call
        // queries again.
        updateVersionInfo(context);
        return sAppVersionName;
    }
    public static boolean isDebug(@NonNull Context context) {
        boolean debug = false;
        try {
            // Tests the FLAG_DEBUGGABLE bit of the application flags; any exception leaves the
            // result false.
            debug = 0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE);
        } catch (Exception e) {
            CacheLog.e(e.getMessage());
        }
        return debug;
    }

    public static boolean isNightModel(@NonNull Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // Masks uiMode down to its night bits, so "not set" and "no" both give false.
        return (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * set WebView Data Directory Suffix
     *
     * @param context Android context
     */

    @Deprecated
    public static void setDataDirectorySuffix(@NonNull Context context) {
        SafeWebUtil.setDataDirectorySuffix(context);
    }

    /**
     * Enables WebView contents debugging.
     *
     * @param enable true：Open debug mode
     */
    @Deprecated
    public static void setWebDebugEnable(boolean enable) {
        SafeWebUtil.setWebDebugEnable(enable);
    }

    private static void updateVersionInfo(@NonNull Context context) {
        // Once a value is stored, the package manager is not queried again.
        if (sAppVersionName != null) {
            return;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sAppVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            sAppVersionName = "";
            CacheLog.e("Failed to obtain app version info");
        }
    }
}
