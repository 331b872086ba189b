package com.hihonor.base_logger;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.hihonor.base_logger.api.LogApi;
import com.hihonor.base_logger.exception.CrashHandler;
import com.hihonor.base_logger.impl.LoggerImpl;
import com.hihonor.base_logger.impl.NormalLogImpl;
import com.hihonor.base_logger.impl.TimberLogBackImpl;
import com.hihonor.base_logger.utils.LogUtils;

import java.util.Arrays;

import unnamed.CommonUtilsKt;

/**
 * SDK日志打印类
 *
 */
public class GCLog {

    /**
     * 实际日志打印对象
     */
    private static LogApi mLogApi;
    /**
     * 备用的日志打印对象
     */
    private static LogApi mNormalLogApi;

    /**
     * LogCat单条最大长度
     */
    private static final int MAX_LENGTH = 5 * 1000;

    /**
     * 初始化logger
     *
     * @param application app环境变量
     */
    public static void init(Application application) {
        // Uses the shared builder, so settings made through builder() before this call apply.
        init(application, builder());
    }

    private static Application sApplication;

    private static GCLogBuilder sLogBuilder;

    /**
     * 初始化logger
     *
     * @param application app环境变量
     * @param logBuilder  logBuilder
     */
    public static void init(Application application, GCLogBuilder logBuilder) {
        sApplication = application;
        // Only the first builder is kept; later init calls keep using it and ignore the one passed
        // in.
        if (sLogBuilder == null) {
            sLogBuilder = logBuilder;
        }
        // Must run after sLogBuilder is set, since it reads getLogType().
        initLogApi();
        // When logging is disabled, mLogApi is created but never initialized, and no crash handler
        // is installed.
        if (sLogBuilder.enableLog) {
            mLogApi.init(sApplication, sLogBuilder);
            i("", LogUtils.getLogHeadInfo(sApplication));
            CrashHandler.getInstance().init(sApplication);
        }
    }

    /**
     * 获取GCLogBuilder实例
     *
     * @return GCLogBuilder
     */
    public static GCLogBuilder builder() {
        if (sLogBuilder == null) {
            sLogBuilder = new GCLogBuilder();
        }
        return sLogBuilder;
    }

    /**
     * LogLevel.VERBOSE 打印v级别的日志
     *
     * @param msg 日志内容
     */
    public static void v(String msg) {
        printf(Log.VERBOSE, "", msg);
    }

    /**
     * LogLevel.DEBUG 打印d级别的日志
     *
     * @param msg 日志内容
     */
    public static void d(String msg) {
        printf(Log.DEBUG, "", msg);
    }

    /**
     * LogLevel.INFO 打印i级别的日志
     *
     * @param msg 日志内容
     */
    public static void i(String msg) {
        printf(Log.INFO, "", msg);
    }

    /**
     * LogLevel.WARN 打印w级别的日志
     *
     * @param msg 日志内容
     */
    public static void w(String msg) {
        printf(Log.WARN, "", msg);
    }

    /**
     * LogLevel.ERROR 打印e级别的日志
     *
     * @param msg 日志内容
     */
    public static void e(String msg) {
        printf(Log.ERROR, "", msg);
    }

    /**
     * LogLevel.VERBOSE 打印v级别的日志
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void v(String tag, String msg) {
        printf(Log.VERBOSE, tag, msg);
    }

    /**
     * LogLevel.DEBUG 打印d级别的日志
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void d(String tag, String msg) {
        printf(Log.DEBUG, tag, msg);
    }

    /**
     * LogLevel.INFO 打印i级别的日志
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void i(String tag, String msg) {
        printf(Log.INFO, tag, msg);
    }

    /**
     * LogLevel.WARN 打印w级别的日志
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void w(String tag, String msg) {
        printf(Log.WARN, tag, msg);
    }

    /**
     * LogLevel.ERROR 打印e级别的日志
     *
     * @param tag 标签
     * @param msg 日志内容
     */
    public static void e(String tag, String msg) {
        printf(Log.ERROR, tag, msg);
    }

    public static void e(String msg, Throwable throwable) {
        e("", msg, throwable);
    }

    /**
     * 打印error级别的throwable信息
     *
     * @param tag       标签
     * @param msg       日志内容
     * @param throwable error
     */
    public static void e(String tag, String msg, Throwable throwable) {
        String logInfo;
        if (throwable != null) {
            logInfo = CommonUtilsKt.concatThree(msg, "\n", LogUtils.getThrowableInfo(throwable));
        } else {
            logInfo = msg;
        }
        printf(Log.ERROR, tag, logInfo);
    }


    /**
     * @param bytes  byte[] 数据
     * @param finish 从bytes的哪一个位置结束
     * @return 截取后的字符串
     */
    private static String cutStr(byte[] bytes, int finish) {
        // Gives null for null bytes or finish below 1, and the whole string when finish reaches
        // the end.
        if (bytes == null || finish < 1) {
            return null;
        }
        if (finish >= bytes.length) {
            return new String(bytes);
        }
        return CommonUtilsKt.substringTrimEnd(new String(Arrays.copyOf(bytes, finish)), 1, 0);
    }

    /**
     * 初始化实际日志打印logApi
     */
    private static void initLogApi() {
        // 3 selects LoggerImpl, 2 selects TimberLogBackImpl, and anything else, including the
        // unset 0, selects NormalLogImpl.
        int logType = sLogBuilder.getLogType();
        switch (logType) {
            case 3:
                mLogApi = new LoggerImpl();
                break;
            case 2:
                mLogApi = new TimberLogBackImpl();
                break;
            default:
                mLogApi = new NormalLogImpl();
                break;
        }
    }

    /**
     * android 打印类
     *
     * @param logLevel  日志级别
     * @param tag       标签
     * @param logInfo   打印的日志
     */
    private static void printMessage(int logLevel, String tag, String logInfo) {
        // Falls back to a lazily created NormalLogImpl, so messages still print before init or
        // when monkey file printing is off.
        if (mLogApi != null && LogUtils.isEnableMonkeyFilePrint()) {
            mLogApi.printLog(logLevel, tag, logInfo);
        } else {
            if (mNormalLogApi == null) {
                mNormalLogApi = new NormalLogImpl();
            }
            mNormalLogApi.printLog(logLevel, tag, logInfo);
        }
    }

    /**
     * Logcat打印日志
     *
     * @param logLevel 日志级别
     * @param tagInfo  标签
     * @param logInfo  打印的日志
     */
    private static void printf(int logLevel, String tagInfo, String logInfo) {
        if (!LogUtils.isPrint(logLevel)) {
            return;
        }
        // 5000 - 1200 = 3800 bytes per printed chunk.
        int maxLogSize = MAX_LENGTH - 1200;
        // Text of at most 1000 chars skips byte measuring; longer text is split only when its
        // encoded length exceeds 3800 bytes.
        if (TextUtils.isEmpty(logInfo) || logInfo.length() <= 1000) {
            printMessage(logLevel, tagInfo, logInfo);
        } else {
            byte[] bytes = logInfo.getBytes();
            int length = bytes.length;
            if (length <= maxLogSize) {
                printMessage(logLevel, tagInfo, logInfo);
            } else {
                while (bytes.length > maxLogSize) {
                    logInfo = cutStr(bytes, maxLogSize);
                    printMessage(logLevel, tagInfo, logInfo);
                    // Drops exactly the bytes of the printed chunk re-encoded, so the next chunk
                    // starts where the printed text ended.
                    bytes = Arrays.copyOfRange(bytes, logInfo.getBytes().length, bytes.length);
                }
                // The tail left after the loop is at most 3800 bytes; 9000 bytes print as 3800,
                // 3800 and 1400.
                printMessage(logLevel, tagInfo, new String(bytes));
            }
        }
    }

    /**
     * 设置logger logcat是否输出
     *
     * @param enabled 是否输出logger logcat
     */
    public static void setTrackEnabled(boolean enabled) {
        // Only LoggerImpl supports this; other log types ignore the call.
        if (mLogApi instanceof LoggerImpl) {
            ((LoggerImpl) mLogApi).setTrackEnabled(sApplication, enabled);
        }
    }

    /**
     * 上传日志
     */
    public static void upLoad() {
        if (mLogApi != null) {
            mLogApi.upLoad(0L, 0L);
        }
    }


}
