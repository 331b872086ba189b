package com.hihonor.hianalytics.util;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

/**
 * The application context that the SDK was built with, and the device state read through it.
 */
public final class SystemUtils {
    private static volatile Context context;

    private SystemUtils() {
    }

    /**
     * Kept as the application context; the first non-null one wins.
     */
    public static void setContext(Context ctx) {
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        return context instanceof Application ? (Application) context : null;
    }

    public static boolean isScreenOn() {
        if (context == null) {
            return false;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isInteractive();
    }

    public static String getStackTraceString(Throwable th) {
        return Log.getStackTraceString(th);
    }

    /**
     * The exception's type only: its message may carry user data, so it is not logged.
     */
    public static String getDesensitizedException(Throwable th) {
        return th == null ? "" : th.getClass().getName();
    }
}
