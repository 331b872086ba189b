package com.hihonor.voicekit.voiceservice.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileNotFoundException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.BindException;
import java.util.ConcurrentModificationException;
import java.util.MissingResourceException;
import java.util.jar.JarException;

import org.json.JSONException;

import unnamed.CodeHelpers;
import unnamed.CommonUtilsKt;
import unnamed.NetworkLoggerHelper;

/**
 * Log levels are fixed once, when the class loads. Info, debug and verbose output only when the
 * system property equals DEBUG_ON. Warning and error are always on.
 */
public abstract class LogUtil {
    private static final String DEBUG_OFF = "0";
    private static final String DEBUG_ON = "3";
    private static final String FROM_JSON_EXCEPTION = "_from JSONException!";
    private static final int MAX_LENGTH = 2000;
    private static final int OUT_OF_JSON_ARRAY_INDEX = -1;
    private static final String PROPERTY_DEBUG_ON = "ro.logsystem.usertype";
    public static final String TAG = "AI_VOICE_SERVICE";
    private static final String COLON = ": ";

    private static boolean isLogI;
    private static boolean isLogD;
    private static boolean isLogV;
    private static boolean isLogW;
    private static boolean isLogE;

    static {
        // Runs once per process, so a later change of the property has no effect until restart.
        init();
    }

    /**
     * Output the log at debug level
     *
     * @param vspModule The specific module
     * @param content The content of the log
     */
    public static void debug(String vspModule, String content) {
        if (isLogD) {
            // Only this debug variant splits long text into parts. Every other method passes the
            // whole string to Log in one call.
            printLongLog(TAG, CommonUtilsKt.concatThree(vspModule, COLON, content));
        }
    }

    /**
     * Output the log at warning level
     *
     * @param vspModule The specific module
     * @param content The content
     */
    public static void warning(String vspModule, String content) {
        if (isLogW) {
            Log.w(TAG, encodeLog(CommonUtilsKt.concatThree(vspModule, COLON, content)));
        }
    }

    /**
     * Output the log at verbose level
     *
     * @param vspModule The specific module
     * @param content The content
     */
    public static void verbose(String vspModule, String content) {
        if (isLogV) {
            Log.v(TAG, encodeLog(CommonUtilsKt.concatThree(vspModule, COLON, content)));
        }
    }

    /**
     * Output the log at info level
     *
     * @param vspModule The specific module
     * @param content The content
     */
    public static void info(String vspModule, String content) {
        if (isLogI) {
            Log.i(TAG, encodeLog(CommonUtilsKt.concatThree(vspModule, COLON, content)));
        }
    }

    /**
     * Print the error to the log.
     *
     * @param vspModule The specific module
     * @param content The content
     */
    public static void error(String vspModule, String content) {
        if (isLogE) {
            Log.e(TAG, encodeLog(CommonUtilsKt.concatThree(vspModule, COLON, content)));
        }
    }

    /**
     * Output the log at debug level
     *
     * @param vspModule The specific module
     * @param content The content
     * @param tr The throwable
     */
    public static void debug(String vspModule, String content, Throwable tr) {
        if (isLogD) {
            Log.d(TAG, encodeLog(CommonUtilsKt.concatThree(vspModule, COLON, content)), tr);
        }
    }

    /**
     * Output the log at information level
     *
     * @param vspModule The specific module
     * @param content The content
     * @param tr The throwable
     */
    public static void info(String vspModule, String content, Throwable tr) {
        if (isLogI) {
            Log.i(TAG, encodeLog(CommonUtilsKt.concatThree(vspModule, COLON, content)), tr);
        }
    }

    /**
     * Output the log at warning level
     *
     * @param vspModule The specific module
     * @param content The content
     * @param tr The throwable
     */
    public static void warning(String vspModule, String content, Throwable tr) {
        if (isLogW) {
            Log.w(TAG, encodeLog(CommonUtilsKt.concatThree(vspModule, COLON, content)), tr);
        }
    }

    /**
     * Print the errors to the log.
     *
     * @param vspModule The specific module
     * @param content The content
     * @param tr The throwable
     */
    public static void error(String vspModule, String content, Throwable tr) {
        if (isLogE) {
            String logStr = CommonUtilsKt.concatThree(vspModule, COLON, content);
            // isAssignableFrom also matches subclasses. For JSON exceptions the throwable is never
            // passed on; only the text and a marker string reach the helper.
            if (tr != null && JSONException.class.isAssignableFrom(tr.getClass())) {
                NetworkLoggerHelper.logErrorBuilder(new StringBuilder(), encodeLog(logStr),
                        " from JSONException!", TAG);
            } else if (tr != null && isSensitiveException(tr)) {
                NetworkLoggerHelper.logThrowable(new StringBuilder(),
                        encodeLog(logStr), tr, TAG);
            } else if (tr != null) {
                Log.e(TAG, encodeLog(logStr), tr);
            } else {
                NetworkLoggerHelper.logErrorBuilder(new StringBuilder(), encodeLog(logStr),
                        "null", TAG);
            }
        }
    }

    /**
     * Output the log at debug level
     *
     * @param vspModule The specific module
     * @param tr The throwable
     */
    public static void debug(String vspModule, Throwable tr) {
        if (isLogD) {
            // The throwable-only variants log just the module and the colon, followed by the stack
            // trace.
            Log.d(TAG, encodeLog(CodeHelpers.concatStrings(vspModule, COLON)), tr);
        }
    }

    /**
     * Output the log at information level
     *
     * @param vspModule The specific module
     * @param tr The throwable
     */
    public static void info(String vspModule, Throwable tr) {
        if (isLogI) {
            Log.i(TAG, encodeLog(CodeHelpers.concatStrings(vspModule, COLON)), tr);
        }
    }

    /**
     * Output the log at warning level
     *
     * @param vspModule The specific module
     * @param tr The throwable
     */
    public static void warning(String vspModule, Throwable tr) {
        if (isLogW) {
            Log.w(TAG, encodeLog(CodeHelpers.concatStrings(vspModule, COLON)), tr);
        }
    }

    /**
     * Output the log at error level
     *
     * @param vspModule The specific module
     * @param tr The throwable
     */
    public static void error(String vspModule, Throwable tr) {
        if (isLogE) {
            String logStr = CodeHelpers.concatStrings(vspModule, COLON);
            if (tr != null && JSONException.class.isAssignableFrom(tr.getClass())) {
                NetworkLoggerHelper.logErrorBuilder(new StringBuilder(),
                        encodeLog(logStr), " from JSONException!", TAG);
            } else if (tr != null && isSensitiveException(tr)) {
                NetworkLoggerHelper.logThrowable(new StringBuilder(),
                        encodeLog(logStr), tr, TAG);
            } else if (tr != null) {
                Log.e(TAG, encodeLog(logStr), tr);
            } else {
                NetworkLoggerHelper.logErrorBuilder(new StringBuilder(),
                        encodeLog(logStr), "null", TAG);
            }
        }
    }

    /**
     * Check the exception is sensitive
     *
     * @param throwable The throwable
     * @return Result of the sensitive exception
     */
    private static boolean isSensitiveException(Throwable throwable) {
        // Callers check for null first. Subclasses match too, so any subtype of
        // FileNotFoundException counts. Errors such as OutOfMemoryError are included as well.
        return FileNotFoundException.class.isAssignableFrom(throwable.getClass())
            || JarException.class.isAssignableFrom(throwable.getClass())
            || MissingResourceException.class.isAssignableFrom(throwable.getClass())
            || "java.security.acl.NotOwnerException".equals(throwable.getClass().getName())
            || ConcurrentModificationException.class.isAssignableFrom(throwable.getClass())
            || BindException.class.isAssignableFrom(throwable.getClass())
            || OutOfMemoryError.class.isAssignableFrom(throwable.getClass())
            || StackOverflowError.class.isAssignableFrom(throwable.getClass());
    }

    /**
     * Print log. if the log content is overlength, print the log by part
     *
     * @param tag The tag of log
     * @param content The content of log
     */
    private static void printLongLog(String tag, String content) {
        if (!isLogD) {
            return;
        }
        int loopPos = 0;
        // Empty content logs nothing. A 4500-character string yields three Log.d calls: 0-2000,
        // 2000-4000 and 4000-4500. Each part is encoded separately, so "%" or "$" can make an
        // encoded part longer than 2000.
        while (loopPos < content.length()) {
            String strPart =
                    content.length() <= loopPos + MAX_LENGTH
                            ? content.substring(loopPos)
                            : content.substring(loopPos, loopPos + MAX_LENGTH);
            Log.d(tag, encodeLog(strPart));
            loopPos += MAX_LENGTH;
        }
    }

    private static String encodeLog(String str) {
        String newStr = str;
        // "%" must be escaped before "$". Otherwise the "%24" written for "$" would become
        // "%2524". For example, "5% $x" becomes "5%25 %24x".
        if (newStr.indexOf('%') >= 0) {
            newStr = str.replace("%", "%25");
        }
        if (newStr.indexOf('$') >= 0) {
            newStr = newStr.replace("$", "%24");
        }
        // Only the first match counts. The helper gets the bounds of the text before it, plus
        // FROM_JSON_EXCEPTION. OUT_OF_JSON_ARRAY_INDEX is -1, the value indexOf returns when
        // nothing is found.
        int jsonIndex = newStr.indexOf("org.json.JSONException");
        if (jsonIndex != OUT_OF_JSON_ARRAY_INDEX) {
            newStr = NetworkLoggerHelper.substringAppend(newStr, 0, jsonIndex, new StringBuilder(),
                    FROM_JSON_EXCEPTION);
        }
        return newStr;
    }

    private static void init() {
        // Debug and verbose share the info decision, so one property check controls all three.
        isLogI = isDebugOn();
        isLogD = isLogI;
        isLogV = isLogI;
        isLogW = true;
        isLogE = true;
    }

    private static boolean isDebugOn() {
        // DEBUG_OFF is the fallback. A missing property or a failed lookup leaves debug output
        // off, and only the exact string "3" turns it on.
        String debugOnFlag = getProp(PROPERTY_DEBUG_ON, DEBUG_OFF);
        // Calls Log.i directly because the level flags are not set yet while init runs.
        Log.i(TAG, "debugOnFlag is:" + debugOnFlag);
        return DEBUG_ON.equals(debugOnFlag);
    }

    private static String getProp(String property, String defValue) {
        try {
            @SuppressLint("PrivateApi")
            Class<?> systemPropertiesClass = Class.forName("com.hihonor.android.os.SystemPropertiesEx");
            Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class, String.class);
            Object obj = systemPropertiesClass.newInstance();
            String str = (String) getMethod.invoke(obj, property, defValue);
            // An empty or null result is treated the same as a failure and yields the default.
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        } catch (ClassNotFoundException | InstantiationException | NoSuchMethodException
                | IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG, "get debug level error:" + e);
        }
        return defValue;
    }

    /**
     * True exactly when info and verbose are enabled too.
     */
    public static boolean isDebugable() {
        return isLogD;
    }
}
