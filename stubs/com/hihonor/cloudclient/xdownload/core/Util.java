/* Stand-in for the xdownload library (com.hihonor.cloudclient.xdownload, the maker's download engine, which no
 * registry serves): the members the download code calls. Tasks download on the calling thread through the
 * connection factory the app installs, into the task file with java.io. */
package com.hihonor.cloudclient.xdownload.core;

import android.content.Context;
import android.util.Log;

import com.hihonor.cloudclient.xdownload.DownloadSslCheck;
import com.hihonor.cloudclient.xdownload.core.breakpoint.BreakpointStore;

public final class Util {
    private static Logger logger;
    private static boolean consoleLog;
    private static DownloadSslCheck downloadSslCheck;

    private Util() {
    }

    public interface Logger {
        void e(String tag, String msg, Exception e);

        void w(String tag, String msg);

        void d(String tag, String msg);

        void i(String tag, String msg);
    }

    public static void setLogger(Logger l) {
        logger = l;
    }

    public static void enableConsoleLog() {
        consoleLog = true;
    }

    public static void setDownloadSslCheck(DownloadSslCheck check) {
        downloadSslCheck = check;
    }

    public static DownloadSslCheck getDownloadSslCheck() {
        return downloadSslCheck;
    }

    /**
     * The breakpoint store of the engine; records live for the process.
     */
    public static BreakpointStore createDefaultDatabase(Context context) {
        return new BreakpointStore();
    }

    public static void d(String tag, String msg) {
        if (logger != null) {
            logger.d(tag, msg);
        } else if (consoleLog) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (logger != null) {
            logger.i(tag, msg);
        } else if (consoleLog) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (logger != null) {
            logger.w(tag, msg);
        } else if (consoleLog) {
            Log.w(tag, msg);
        }
    }
}
