/* Stand-in for Tencent Mars xlog (com.tencent.mars.xlog), which no registry serves: log lines
 * are handed on to the platform log; no log files are written. */
package com.tencent.mars.xlog;

public class Xlog implements Log.LogImp {
    public static void setMaxAliveTime(long seconds) {
    }

    public static void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
            int cacheDays, String pubKey) {
    }

    public static void setConsoleLogOpen(boolean open) {
    }

    @Override
    public void log(int level, String tag, String msg) {
        android.util.Log.println(level, tag, msg == null ? "null" : msg);
    }

    @Override
    public void appenderClose() {
    }

    @Override
    public void appenderFlush(boolean isSync) {
    }
}
