/*
 * Routes library logging through one switch: nothing is logged until openLog sets DEBUG, after
 * which each call goes to an installed ILogInterface if setLogInterface supplied one, else to
 * android.util.Log. The one-argument methods add the fixed CONFIGSDK_LOG tag and delegate to the
 * tag-taking overloads, which repeat the DEBUG check.
 */
package com.hihonor.config.util;

import android.util.Log;

/**
 * 日志工具类
 * 日志全部统一到一个TAG
 *
 */
public class LogUtil {
    private static final String TAG = "CONFIGSDK_LOG";

    /**
     * No method sets this back to false, so once openLog runs, logging stays on.
     */
    private static boolean DEBUG = false;

    private static ILogInterface sLogInterface;

    public static void d(String msg) {
        if (DEBUG) {
            d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (DEBUG) {
            e(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (DEBUG) {
            i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (DEBUG) {
            w(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.d(tag, msg);
                // Returning here keeps the message from also going to the system log.
                return;
            }
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, Throwable tr) {
        if (DEBUG) {
            if (sLogInterface != null) {
                // The throwable's toString, produced by concatenation with an empty string,
                // becomes the message; a null tr gives "null".
                sLogInterface.e(tag, tr + "", tr);
                return;
            }
            Log.e(tag, tr + "", tr);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.i(tag, msg);
                return;
            }
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.w(tag, msg);
                return;
            }
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.e(tag, msg);
                return;
            }
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.e(tag, msg, tr);
                return;
            }
            Log.e(tag, msg, tr);
        }
    }

    /**
     * 设置日志接口，有接口的时候，不使用原来系统的log
     *
     * @param logInterface
     */
    public static void setLogInterface(ILogInterface logInterface) {
        // Passing null sends output back to android.util.Log.
        sLogInterface = logInterface;
    }

    public static void openLog() {
        DEBUG = true;
    }


    /**
     * Implementations receive calls only while DEBUG is true; the Throwable-only e overload of
     * LogUtil reaches the three-argument e here.
     */
    public interface ILogInterface {
        void d(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);

        void e(String tag, String msg);

        void e(String tag, String msg, Throwable tr);
    }
}
