/*
 * Pluggable output for ModuleLogger: one println receiving priority, module name, tag, message and
 * throwable. DEFAULT writes to the Android system log with the module name as the log tag. The
 * body is "[tag]:msg", or just "[tag]" when msg is null, followed by a newline and the stack trace
 * when a throwable is given.
 */
package com.hihonor.hm.common.log;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Log function interface
 */
public interface DevLogger {
    DevLogger DEFAULT = new DevLogger() {
        @Override
        public void println(int priority, @NonNull String moduleName, @NonNull String tag,
                @Nullable String msg, @Nullable Throwable tr) {
            String message = new StringBuilder("[")
                    .append(tag)
                    .append(']')
                    .append(msg == null ? "" : ":".concat(msg))
                    .toString();
            if (tr != null) {
                message = new StringBuilder(message).append("\n")
                        .append(Log.getStackTraceString(tr))
                        .toString();
            }
            Log.println(priority, moduleName, message);
        }
    };

    void println(int priority, @NonNull String moduleName, @NonNull String tag,
            @Nullable String msg, @Nullable Throwable tr);
}
