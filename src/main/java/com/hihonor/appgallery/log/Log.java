/*
 * Gives the app a static logging entry point. Each level method forwards to one shared
 * LogImplWrapper, passing an Android priority number from 2 (verbose) to 6 (error). Until init
 * installs a LogParam in the LogImpl singleton, only priorities of 4 and above pass. Those lines
 * go to the default logcat node as raw tag and message, with no built line. LOGCAT_NODE and
 * FILE_NODE are ready-made nodes that callers can add to a LogParam; the file node runs its work
 * on a background thread.
 */
package com.hihonor.appgallery.log;

import android.content.Context;

import com.hihonor.appgallery.log.impl.LogImpl;
import com.hihonor.appgallery.log.impl.LogImplWrapper;
import com.hihonor.appgallery.log.nodes.FileNode;
import com.hihonor.appgallery.log.nodes.LogcatNode;

/**
 * 日志输出类
 */
public final class Log {
    public static final LogNode LOGCAT_NODE = new LogcatNode();
    public static final LogNode FILE_NODE = new ThreadLogNode(new FileNode());

    /**
     * An empty module keeps tags unprefixed, and a zero offset leaves the call depth at the
     * wrapper's base depth when it picks the file and line for a built line.
     */
    private static final LogImplWrapper LOG_WRAPPER = new LogImplWrapper("", 0);

    public static void d(String tag, String msg) {
        LOG_WRAPPER.println(3, tag, msg);
    }

    public static void e(String tag, String msg) {
        LOG_WRAPPER.println(6, tag, msg);
    }

    public static void i(String tag, String msg) {
        LOG_WRAPPER.println(4, tag, msg);
    }

    public static void v(String tag, String msg) {
        LOG_WRAPPER.println(2, tag, msg);
    }

    public static void w(String tag, String msg) {
        LOG_WRAPPER.println(5, tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        LOG_WRAPPER.println(3, tag, msg, tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        LOG_WRAPPER.println(6, tag, msg, tr);
    }

    public static void i(String tag, String msg, Throwable tr) {
        LOG_WRAPPER.println(4, tag, msg, tr);
    }

    public static void v(String tag, String msg, Throwable tr) {
        LOG_WRAPPER.println(2, tag, msg, tr);
    }

    public static void w(String tag, String msg, Throwable tr) {
        LOG_WRAPPER.println(5, tag, msg, tr);
    }

    public static void w(String tag, Throwable tr) {
        // The message is empty, so only the throwable's details carry information.
        LOG_WRAPPER.println(5, tag, "", tr);
    }

    private Log() {
    }

    /**
     * Initialize the Logger.
     * @param context Context
     * @param param   You can create an object of {@link LogParam} class by
     *                calling {@link LogParam.Builder#build} of
     *                {@link LogParam.Builder}.
     */
    public static void init(Context context, LogParam param) {
        // Only the first call with a non-null context and param takes effect; a null argument
        // throws NullPointerException.
        LogImpl.getInstance().init(context, param);
    }

    /**
     * Check whether the log level allow.
     */
    public static boolean isLoggable(int level) {
        return LOG_WRAPPER.isLoggable(level);
    }
}
