/*
 * Static logging facade that writes every line to Android Log under the single tag "BASE_SDK",
 * with the caller's description put in front of the message. The per-level switches are set once
 * in the static initializer from a system property read through reflection. Info, debug and
 * verbose are enabled only when that property is "3"; warning and error are always enabled.
 * Messages pass through encodeLog, which escapes % and $ and cuts the text off where a
 * JSONException class name appears. The error overloads that take a Throwable print no stack trace
 * for JSONException or a fixed set of exception types.
 */
package com.hihonor.voiceengine.base.utils;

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

public abstract class LogUtil {
    private static final String COLON = ": ";
    private static final String DEBUG_OFF = "0";
    private static final String DEBUG_ON = "3";
    private static final String FROM_JSON_EXCEPTION = "_from JSONException!";
    /**
     * Chunk size in characters that printLongLog uses to split long debug text across several
     * Log.d calls.
     */
    private static final int MAX_LENGTH = 2000;
    private static final int OUT_OF_JSON_ARRAY_INDEX = -1;
    private static final String PROPERTY_DEBUG_ON = "ro.logsystem.usertype";
    /**
     * The description arguments are never used as Android tags; they go into the message text, so
     * all output shares this tag.
     */
    public static final String TAG = "BASE_SDK";
    /**
     * These level flags are written only by init(), so they keep their values for the life of the
     * process.
     */
    private static boolean isLogD;
    private static boolean isLogE;
    private static boolean isLogI;
    private static boolean isLogV;
    private static boolean isLogW;

    static {
        init();
    }

    /**
     * Unlike the other overloads, this one splits the text into chunks through printLongLog and
     * encodes each chunk separately.
     */
    public static void debug(String description, String msg) {
        if (isLogD) {
            printLongLog(TAG, description + COLON + msg);
        }
    }

    public static void error(String description, String msg) {
        // The message is encoded before the level check, so the encoding work is done even when
        // error logging is off.
        String errorMsg = encodeLog(description + COLON + msg);
        if (isLogE) {
            Log.e(TAG, errorMsg);
        }
    }

    public static void info(String description, String msg) {
        String infoMsg = encodeLog(description + COLON + msg);
        if (isLogI) {
            Log.i(TAG, infoMsg);
        }
    }

    public static void warning(String description, String msg) {
        String warnMsg = encodeLog(description + COLON + msg);
        if (isLogW) {
            Log.w(TAG, warnMsg);
        }
    }

    public static void debug(String description, String msg, Throwable throwable) {
        String errorMsg = encodeLog(description + COLON + msg);
        if (isLogD) {
            Log.d(TAG, errorMsg, throwable);
        }
    }

    /**
     * The checks run in a fixed order: JSONException prints only a marker, a sensitive type prints
     * only its class, any other throwable gets a full stack trace, and null appends "null". For
     * example, a FileNotFoundException with description "X" and msg "y" logs "X: yclass
     * java.io.FileNotFoundException".
     */
    public static void error(String description, String msg, Throwable throwable) {
        if (!isLogE) {
            return;
        }
        String errorMsg = description + COLON + msg;
        if (throwable != null && JSONException.class.isAssignableFrom(throwable.getClass())) {
            Log.e(TAG, encodeLog(errorMsg) + " from JSONException!");
        } else if (throwable != null && isSensitiveException(throwable)) {
            Log.e(TAG, encodeLog(errorMsg) + throwable.getClass());
        } else if (throwable != null) {
            Log.e(TAG, encodeLog(errorMsg), throwable);
        } else {
            Log.e(TAG, encodeLog(errorMsg) + "null");
        }
    }

    public static void info(String description, String msg, Throwable throwable) {
        String infoMsg = encodeLog(description + COLON + msg);
        if (isLogI) {
            Log.i(TAG, infoMsg, throwable);
        }
    }

    public static void warning(String description, String msg, Throwable throwable) {
        String warnMsg = encodeLog(description + COLON + msg);
        if (isLogW) {
            Log.w(TAG, warnMsg, throwable);
        }
    }

    public static void debug(String description, Throwable throwable) {
        if (isLogD) {
            Log.d(TAG, encodeLog(description + COLON), throwable);
        }
    }

    public static void info(String description, Throwable throwable) {
        if (isLogI) {
            Log.i(TAG, encodeLog(description + COLON), throwable);
        }
    }

    public static void warning(String description, Throwable throwable) {
        if (isLogW) {
            Log.w(TAG, encodeLog(description + COLON), throwable);
        }
    }

    /**
     * Same branch order as the three-argument error overload, but with an empty message after the
     * colon.
     */
    public static void error(String description, Throwable throwable) {
        String errorMsg = description + COLON;
        if (!isLogE) {
            return;
        }
        if (throwable != null && JSONException.class.isAssignableFrom(throwable.getClass())) {
            Log.e(TAG, encodeLog(errorMsg) + " from JSONException!");
        } else if (throwable != null && isSensitiveException(throwable)) {
            Log.e(TAG, encodeLog(errorMsg) + throwable.getClass());
        } else if (throwable != null) {
            Log.e(TAG, encodeLog(errorMsg), throwable);
        } else {
            Log.e(TAG, encodeLog(errorMsg) + "null");
        }
    }

    /**
     * Escapes '%' (char 37) before '$' (char 36) so the '%' inside a new "%24" is not escaped
     * again: "50% $x" becomes "50%25 %24x". If the JSONException class name appears, everything
     * from that point on is dropped: "parse: org.json.JSONException: bad" becomes "parse: _from
     * JSONException!".
     */
    private static String encodeLog(String msg) {
        String logText = msg;
        if (logText.indexOf(37) >= 0) {
            logText = logText.replace("%", "%25");
        }
        if (logText.indexOf(36) >= 0) {
            logText = logText.replace("$", "%24");
        }
        int index = logText.indexOf(JSONException.class.getName());
        if (index != -1) {
            StringBuilder logTextBuilder = new StringBuilder();
            logTextBuilder.append(logText.substring(0, index));
            logTextBuilder.append(FROM_JSON_EXCEPTION);
            logText = logTextBuilder.toString();
        }
        return logText;
    }

    /**
     * Calls SystemPropertiesEx.get(key, default) by reflection on a new instance. The default is
     * returned if any of the listed reflection failures occurs or if the property value is empty.
     */
    private static String getProp(String key, String defaultValue) {
        String debugLevel = defaultValue;
        try {
            Class clz = Class.forName("com.hihonor.android.os.SystemPropertiesEx");
            Method getMethod = clz.getDeclaredMethod("get", String.class, String.class);
            Object obj = clz.newInstance();
            String target = (String) getMethod.invoke(obj, key, debugLevel);
            if (!TextUtils.isEmpty(target)) {
                debugLevel = target;
            }
        } catch (ClassNotFoundException | InstantiationException | NoSuchMethodException |
                IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG, "get debug level error:" + e);
        }
        return debugLevel;
    }

    /**
     * Runs once from the static initializer. Callers therefore see fixed switches, and a later
     * change to the property has no effect.
     */
    private static void init() {
        boolean isDebugOn = isDebugOn();
        isLogI = isDebugOn;
        isLogD = isDebugOn;
        isLogV = isDebugOn;
        isLogW = true;
        isLogE = true;
    }

    private static boolean isDebugOn() {
        String debugOnFlag = getProp(PROPERTY_DEBUG_ON, DEBUG_OFF);
        // This line is logged without checking any level flag, so it appears even when info
        // logging is off.
        Log.i(TAG, "debugOnFlag is:" + debugOnFlag);
        return DEBUG_ON.equals(debugOnFlag);
    }

    public static boolean isDebugable() {
        return isLogD;
    }

    /**
     * Every type except NotOwnerException is matched with isAssignableFrom, so subclasses count
     * too. NotOwnerException is matched by its exact class name, so its subclasses do not count.
     */
    private static boolean isSensitiveException(Throwable throwable) {
        Class throwableClass = throwable.getClass();
        return FileNotFoundException.class.isAssignableFrom(throwableClass) || JarException.class.isAssignableFrom(throwableClass) || MissingResourceException.class.isAssignableFrom(throwableClass) || "java.security.acl.NotOwnerException".equals(throwableClass.getName()) || ConcurrentModificationException.class.isAssignableFrom(throwableClass) || BindException.class.isAssignableFrom(throwableClass) || OutOfMemoryError.class.isAssignableFrom(throwableClass) || StackOverflowError.class.isAssignableFrom(throwableClass);
    }

    private static void printLongLog(String tag, String logContent) {
        if (isLogD) {
            int index = 0;
            while (index < logContent.length()) {
                // The ternary takes the rest of the string once it fits within MAX_LENGTH. 4500
                // characters give the slices [0,2000), [2000,4000) and [4000,4500). Slicing
                // happens before encoding, so an encoded chunk can be longer than 2000 characters,
                // and an empty string logs nothing.
                Log.d(tag, encodeLog(logContent.length() <= MAX_LENGTH + index ? logContent.substring(index) : logContent.substring(index, index + MAX_LENGTH)));
                index += MAX_LENGTH;
            }
        }
    }

    /**
     * Verbose is enabled together with info and debug, by the same debug property.
     */
    public static void verbose(String description, String msg) {
        String logMsg = encodeLog(description + COLON + msg);
        if (isLogV) {
            Log.v(TAG, logMsg);
        }
    }
}
