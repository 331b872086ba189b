/*
 * Filters a log call by level, optionally builds a formatted line, then hands the call to the
 * LogImpl singleton. The full line is built only when the param enables it. A throwable's stack
 * trace is appended to that line only when trace-stack is also on. Otherwise fullLine stays null,
 * and nodes get only the separate level, tag, message and throwable. A non-empty module is
 * prefixed to the tag.
 */
package com.hihonor.appgallery.log.impl;

import android.text.TextUtils;

public class LogImplWrapper {
    private static final int BASE_CALL_DEPTH = 7;
    private final LogImpl mLogImpl;
    private final String mModule;
    private final int mCallDepth;

    /**
     * Constructor of LogImplWrapper instance.
     *
     * @param module    String, Used for module name
     * @param callDepth int, Offset of universal methods
     */
    public LogImplWrapper(String module, int callDepth) {
        mLogImpl = LogImpl.getInstance();
        // For example, a callDepth of 2 gives 9. LogLineBuilder takes this index into the current
        // thread's stack trace to choose the frame whose file name and line number go into the
        // line head.
        mCallDepth = callDepth + BASE_CALL_DEPTH;
        mModule = module;
    }

    public void println(int level, String tag, String msg, Throwable tr) {
        String fullLine = null;
        if (mLogImpl.isLoggable(level)) {
            if (mLogImpl.isIsBuildLogLine()) {
                LogLineBuilder recordEx = buildRecord(level, tag, msg);
                if (mLogImpl.isTraceStack()) {
                    recordEx.append(tr);
                }
                fullLine = recordEx.head() + recordEx.body();
            }
            // A null or empty module leaves the tag as is. Module "Net" with tag "Http" becomes
            // "Net/Http".
            if (TextUtils.isEmpty(mModule)) {
                mLogImpl.println(fullLine, level, tag, msg, tr);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(mModule).append("/").append(tag);
                mLogImpl.println(fullLine, level, sb.toString(), msg, tr);
            }
        }
    }

    /**
     * Same path as the four-argument overload, except no throwable is appended or passed on.
     */
    public void println(int level, String tag, String msg) {
        String fullLine = null;
        if (mLogImpl.isLoggable(level)) {
            if (mLogImpl.isIsBuildLogLine()) {
                LogLineBuilder recordEx = buildRecord(level, tag, msg);
                fullLine = recordEx.head() + recordEx.body();
            }
            if (TextUtils.isEmpty(mModule)) {
                mLogImpl.println(fullLine, level, tag, msg, null);
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append(mModule).append("/").append(tag);
                mLogImpl.println(fullLine, level, sb.toString(), msg, null);
            }
        }
    }

    private LogLineBuilder buildRecord(int level, String tag, String msg) {
        LogLineBuilder recordEx =
            new LogLineBuilder(mCallDepth, mModule, level, tag);
        recordEx.append(msg);
        return recordEx;
    }

    public boolean isLoggable(int level) {
        return mLogImpl.isLoggable(level);
    }
}
