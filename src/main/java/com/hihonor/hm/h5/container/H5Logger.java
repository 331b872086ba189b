/*
 * Static logging facade that passes the d, e, i and w calls, with or without a throwable, to one
 * ModuleLogger tagged H5Container. printPermissions is separate: it formats a single line itself
 * and writes it straight to android.util.Log at INFO, not through SLOGGER. mEnabled gates only
 * that method. setEnabled switches both this flag and the ModuleLogger together.
 */
package com.hihonor.hm.h5.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.hihonor.hm.common.log.DevLogger;
import com.hihonor.hm.common.log.ModuleLogger;
import com.hihonor.hm.h5.container.utils.AppUtils;

public final class H5Logger {

    private static final ModuleLogger SLOGGER = new ModuleLogger("H5Container");

    /**
     * volatile so a setEnabled made on one thread is seen by printPermissions running on another;
     * nothing else in this class reads it.
     */
    private volatile static boolean mEnabled = true;

    public static void d(@NonNull String match, String msg) {
        SLOGGER.d(match, msg);
    }

    public static void e(@NonNull String match, String msg) {
        SLOGGER.e(match, msg);
    }

    public static void i(@NonNull String match, String msg) {
        SLOGGER.i(match, msg);
    }

    public static void w(@NonNull String match, String msg) {
        SLOGGER.w(match, msg);
    }

    public static void d(@NonNull String match, String msg, Throwable tr) {
        SLOGGER.d(match, msg, tr);
    }

    public static void e(@NonNull String match, String msg, Throwable tr) {
        SLOGGER.e(match, msg, tr);
    }

    public static void i(@NonNull String match, String msg, Throwable tr) {
        SLOGGER.i(match, msg, tr);
    }

    public static void w(@NonNull String match, String msg, Throwable tr) {
        SLOGGER.w(match, msg, tr);
    }

    public static void printPermissions(Context context, @NonNull String tag, @NonNull String msg) {
        if (!mEnabled) {
            return;
        }

        // Without a context the raw message is printed with no header, since the app name cannot
        // be looked up.
        if (context == null) {
            Log.println(Log.INFO, tag, msg);
            return;
        }

        StringBuilder buffer = new StringBuilder();
        // The header reads: timestamp <app name>[tag][process name]:
        buffer.append(AppUtils.generateCurrentTimestamp())
                .append(" <").append(AppUtils.getAppName(context)).append(">")
                .append("[").append(tag).append("]")
                .append("[").append(AppUtils.getProcessName()).append("]:");

        if (!TextUtils.isEmpty(msg)) {
            // The split is on a literal pipe, escaped because split takes a regex, and only the
            // first two parts are kept. So "CAMERA|granted|x" yields "[CAMERA] granted". split
            // drops trailing empty parts, so "CAMERA|" yields just "[CAMERA]".
            String[] msgSplit = msg.split("\\|");
            if (msgSplit.length > 1) {
                buffer.append("[").append(msgSplit[0]).append("] ").append(msgSplit[1]);
            } else {
                buffer.append("[").append(msgSplit[0]).append("]");
            }
        }
        Log.println(Log.INFO, tag, buffer.toString());
    }

    public static void setDevLogger(@NonNull DevLogger devLogger) {
        SLOGGER.setDevLogger(devLogger);
    }

    /**
     * Both switches are set so the formatted permission line and the module logger stay in step.
     */
    public static void setEnabled(boolean enabled) {
        H5Logger.mEnabled = enabled;
        SLOGGER.setEnabled(enabled);
    }

}
