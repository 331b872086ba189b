/*
 * Timber tree that forwards messages to an SLF4J logger. After LogUtils.configureLogback has run,
 * that logger reaches its file and logcat appenders through the root logger. Verbose calls are
 * dropped and the tag is folded into the message text.
 */
package com.hihonor.base_logger.tree;

import android.text.TextUtils;
import android.util.Log;

import com.hihonor.base_logger.GCLog;
import com.hihonor.base_logger.utils.LogConstants;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

public class FileLoggingTree extends Timber.DebugTree {
    private final Logger mLogger;

    public FileLoggingTree() {
        // The logger name is read from GCLog's builder once, here; later tag changes don't affect
        // this tree.
        this.mLogger = LoggerFactory.getLogger(GCLog.builder().getTag());
    }

    @Override
    protected void log(int priority, String tag, @NotNull String message, Throwable t) {
        if (priority == Log.VERBOSE) {
            return;
        }
        StringBuilder logBuilder = new StringBuilder();
        // Tags other than LOG_NAME and "TimberLogBackImpl" are prefixed: tag "Net" with message
        // "ok" gives "Net: ok".
        if (!TextUtils.equals(tag, LogConstants.LOG_NAME) && !TextUtils.equals(tag, "TimberLogBackImpl")) {
            logBuilder.append(tag).append(": ");
        }
        String logContent = logBuilder.append(message).toString();

        // Priority 7 has no case and is dropped.
        switch (priority) {
            case Log.DEBUG:
                mLogger.debug(logContent);
                break;
            case Log.INFO:
                mLogger.info(logContent);
                break;
            case Log.WARN:
                mLogger.warn(logContent);
                break;
            case Log.ERROR:
                mLogger.error(logContent);
                break;
        }
    }
}
