/* Stand-in for Tencent Mars xlog (com.tencent.mars.xlog), which no registry serves: log lines
 * are handed on to the platform log; no log files are written. */
package com.tencent.mars.xlog;

public class Log {
    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static volatile LogImp imp;

    public static void setLogImp(LogImp logImp) {
        imp = logImp;
    }

    public static void appenderClose() {
        LogImp current = imp;
        if (current != null) {
            current.appenderClose();
        }
    }

    public static void appenderFlush(boolean isSync) {
        LogImp current = imp;
        if (current != null) {
            current.appenderFlush(isSync);
        }
    }

    /**
     * With no LogImp set, a line is dropped here. Mars xlog's Log instead starts with a default
     * implementation that prints to the platform log.
     */
    private static void log(int level, String tag, String msg) {
        LogImp current = imp;
        if (current != null) {
            current.log(level, tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        log(android.util.Log.VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(android.util.Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(android.util.Log.INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(android.util.Log.WARN, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(android.util.Log.ERROR, tag, msg);
    }
}
