package com.hihonor.appgallery.log;

import android.content.Context;

/**
 * A destination of log lines (logcat, file, ...).
 */
public interface LogNode {
    void init(Context context, LogParam param);

    void println(String line, int level, String tag, String msg, Throwable tr);
}
