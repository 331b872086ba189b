/*
 * Static helpers for the Logback path and crash reports, driven by GCLog.builder() settings.
 * configureLogback resets the Logback context and attaches a file appender and a logcat appender
 * to the root logger. getLogFile names the dated file both it and exportCrashFile write to, and
 * getCrashInfo builds the text exportCrashFile appends. Other helpers find the caller's stack
 * frame and filter by level or monkey runs. PackageInfo and the monkey flag are cached in statics
 * after their first successful lookup.
 */
package com.hihonor.base_logger.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.android.LogcatAppender;
import ch.qos.logback.classic.encoder.PatternLayoutEncoder;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.FileAppender;

import com.hihonor.base_logger.GCLog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.LoggerFactory;

public class LogUtils {
    public static final String TAG = "LogUtils";
    /**
     * Everything up to and including the last dot of GCLog's class name: "a.b.GCLog" gives "a.b.",
     * matching the package and its subpackages.
     */
    private static final String sStackTraceOrigin;
    private static Boolean isMonkeyRunning;
    /**
     * Set by the first successful getPackageInfo and returned for later calls, whatever context
     * they pass.
     */
    private static PackageInfo sPackageInfo;

    private static final String KEY_MAGIC_UI_VERSION = "ro.build.version.magic";
    private static final String MAGIC_UI = "MagicUI";
    private static final String UN_KNOW = "UnKnow";
    private static final String FORMAT_TIME = "MM-dd HH:mm:ss.SSS";

    static {
        final String className = GCLog.class.getName();
        sStackTraceOrigin = className.substring(0, className.lastIndexOf('.') + 1);
    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance.
     */
    private static final ThreadLocal<SimpleDateFormat> sTimeThreadLocal = new ThreadLocal<SimpleDateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat(FORMAT_TIME);
        }
    };

    /**
     * 配置LogBack
     */
    public static void configureLogback() {
        // The cast requires Logback as the SLF4J binding. Stopping the context resets it and
        // detaches earlier appenders, so repeated calls don't duplicate output.
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        context.stop();

        // 配置文件日志记录
        PatternLayoutEncoder fileEncoder = new PatternLayoutEncoder();
        // Logback components need their context set and must be started before handling events, so
        // each encoder starts before its appender and each appender before it is attached.
        fileEncoder.setContext(context);
        fileEncoder.setPattern(GCLog.builder().getFilePrintPattern());
        fileEncoder.start();

        FileAppender<ILoggingEvent> fileAppender = new FileAppender<>();
        fileAppender.setContext(context);
        // The path is fixed from today's date; output stays in this file until configureLogback
        // runs again.
        fileAppender.setFile(getLogFile(false).getPath());
        fileAppender.setEncoder(fileEncoder);
        fileAppender.start();

        // 配置控制台日志记录
        PatternLayoutEncoder logcatEncoder = new PatternLayoutEncoder();
        logcatEncoder.setContext(context);
        logcatEncoder.setPattern(GCLog.builder().getLogcatPrintPattern());
        logcatEncoder.start();

        LogcatAppender logcatAppender = new LogcatAppender();
        logcatAppender.setContext(context);
        logcatAppender.setEncoder(logcatEncoder);
        logcatAppender.start();

        // On the root logger, the appenders receive events from every SLF4J logger,
        // FileLoggingTree's included.
        Logger rootLogger = (Logger) LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME);
        rootLogger.addAppender(fileAppender);
        rootLogger.addAppender(logcatAppender);
    }

    public static void exportCrashFile(String crashInfo) {
        // Appends to today's crash file, creating it if absent. Failures such as a missing
        // directory are logged through GCLog, not thrown, and the writer is closed in finally.
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(getLogFile(true), true));
            writer.write(crashInfo);
            writer.newLine();
        } catch (Exception e) {
            GCLog.e(TAG, e.toString());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    GCLog.e(TAG, e.toString());
                }
            }
        }
    }

    public static String formatCurrentTime() {
        SimpleDateFormat timeFormat = getTimeFormat();
        return timeFormat.format(new Date());
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? -1 : packageInfo.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? null : packageInfo.versionName;
    }

    /**
     * 获取崩溃日志信息
     */
    public static String getCrashInfo(Context context, Thread thread, Throwable t) {
        // A null throwable contributes an empty string, leaving a blank line before the end
        // marker; a null version name prints as "null".
        String appVersionName = getAppVersionName(context);
        int appVersionCode = getAppVersionCode(context);

        StringBuilder sb = new StringBuilder();
        sb.append("\n*********************** Crash Log start **************************\n")
                .append("Device Manufacturer : ")
                .append(Build.MANUFACTURER)
                .append("\n")
                .append("Device Model        : ")
                .append(Build.MODEL)
                .append("\n")
                .append("Android Version     : ")
                .append(Build.VERSION.RELEASE)
                .append("\n")
                .append("Android SDK         : ")
                .append(Build.VERSION.SDK_INT)
                .append("\n")
                .append("App VersionName     : ")
                .append(appVersionName)
                .append("\n")
                .append("App VersionCode     : ")
                .append(appVersionCode)
                .append("\n")
                .append("Timestamp           : ")
                .append(formatCurrentTime())
                .append("\n")
                .append("Thread              : ")
                .append(thread)
                .append("\n")
                .append(getThrowableInfo(t))
                .append("\n")
                .append("*********************** Crash Log end **************************\n\n");

        return sb.toString();
    }

    public static String getDefaultFilePath(Application app) {
        // Context.getDir creates the directory if needed, and the platform prefixes the name,
        // giving app_log in private app storage.
        File logDir = app.getDir("log", Context.MODE_PRIVATE); // 日志文件夹
        String dirPath = logDir.getPath();
        return dirPath;
    }

    public static File getLogFile(boolean isCrash) {
        // With builder file name gc, a normal log is gc_<yyyy_MM_dd>.txt and a crash log
        // gc_crash_<yyyy_MM_dd>.txt, both under the builder's file path.
        DateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd");
        String postfix = isCrash ? "_crash_" : "_";
        // 文件命名方式：文件名[_crash]_年_月_日.txt
        String fileName = GCLog.builder().getFileName() + postfix + dateFormat.format(new Date()) + ".txt";
        File logFile = new File(GCLog.builder().getFilePath(), fileName);

        return logFile;
    }

    /**
     * 获取日志头部信息
     */
    public static String getLogHeadInfo(Context context) {
        String versionName = getAppVersionName(context);
        int versionCode = getAppVersionCode(context);
        PackageInfo packageInfo = getPackageInfo(context);
        String packageName = packageInfo.packageName;

        StringBuilder sb = new StringBuilder();
        sb.append("\n")
                .append("***************************************************\n")
                .append("Device Manufacturer : ").append(Build.MANUFACTURER)
                .append("\n")
                .append("Device Model        : ").append(Build.MODEL)
                .append("\n")
                .append("Android Version     : ").append(Build.VERSION.RELEASE)
                .append("\n")
                .append("Android SDK         : ").append(Build.VERSION.SDK_INT)
                .append("\n")
                .append("App VersionName     : ").append(versionName)
                .append("\n")
                .append("App VersionCode     : ").append(versionCode)
                .append("\n")
                .append("App PackageName     : ").append(packageName)
                .append("\n")
                .append("***************************************************\n\n");

        return sb.toString();
    }

    /**
     * 获取当前应用的包信息
     */
    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        String pkName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        try {
            // Only a successful lookup is cached; after NameNotFoundException null is returned and
            // the next call tries again.
            if (sPackageInfo == null) {
                sPackageInfo = pm.getPackageInfo(pkName, 0);
            }
            return sPackageInfo;
        } catch (PackageManager.NameNotFoundException e) {
            GCLog.e(TAG, e.toString());
        }
        return null;
    }

    public static StackTraceElement getStackTrace() {
        // Frame 0 is this method. The loop scans from the outermost frame inward, stops at the
        // first class under sStackTraceOrigin, and returns the next frame out. Take
        // [LogUtils.getStackTrace, GCLog.d, Activity.onCreate, ...]: the first match from the end
        // is GCLog.d at 1, so index is 2 and Activity.onCreate is returned. A match at the
        // outermost frame leaves nothing, giving null.
        Throwable throwable = new Throwable();
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();

        int layers = stackTraceElements.length;
        int index = 0;
        for (int i = layers - 1; i >= 0; --i) {
            String className = stackTraceElements[i].getClassName();
            if (!TextUtils.isEmpty(className) && className.startsWith(sStackTraceOrigin)) {
                index = i + 1;
                break;
            }
        }
        layers -= index;
        if (layers > 0) {
            StackTraceElement[] callStacks = new StackTraceElement[layers];
            System.arraycopy(stackTraceElements, index, callStacks, 0, layers);
            return callStacks[0];
        }
        return null;
    }

    /**
     * 获取异常信息
     */
    public static String getThrowableInfo(Throwable t) {
        if (t == null) {
            return "";
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        t.printStackTrace(printWriter);
        printWriter.flush();
        return stringWriter.toString();
    }

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getTimeFormat() {
        SimpleDateFormat sdf = sTimeThreadLocal.get();
        if (sdf == null) {
            sdf = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
            sTimeThreadLocal.set(sdf);
        }
        return sdf;
    }

    public static Boolean isEnableMonkeyFilePrint() {
        // True whenever the builder enables monkey file printing; otherwise true only when no
        // monkey is running.
        return GCLog.builder().isEnableMonkeyFilePrint() ? true : !isMonkeyRunning();
    }

    public static Boolean isMonkeyRunning() {
        // The system answer is cached once obtained. If the query throws, false is returned and
        // the cache stays null, so the next call retries.
        Boolean isMonkey = false;
        try {
            if (isMonkeyRunning == null) {
                isMonkeyRunning = ActivityManager.isUserAMonkey();
            }
            isMonkey = isMonkeyRunning;
        } catch (Exception e) {
        }
        return isMonkey;
    }

    public static Boolean isPrint(int level) {
        // Linear search of the builder's levels: with {4, 5, 6}, level 3 gives false and 5 true;
        // an empty array gives false.
        boolean isPrint = false;
        for (int i : GCLog.builder().getLogLevels()) {
            if (i == level) {
                isPrint = true;
                break;
            }
        }
        return isPrint;
    }

    private static String getMemoryInfo(Context context) {
        // 创建ActivityManager对象来获取当前设备的内存状态
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Each byte count is divided by 1024 twice with integer division, truncating:
        // 8,000,000,000 gives 7629. The two values are joined by one backslash, as in
        // "7629MB\3000MB".
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // 输出总内存和可用内存
        return new StringBuilder()
                .append(memoryInfo.totalMem / 1024 / 1024).append("MB")
                .append("\\")
                .append(memoryInfo.availMem / 1024 / 1024).append("MB")
                .toString();
    }
}
