/*
 * Static logging facade for the network layer. Each call either forwards to an installed
 * ILogInterface or, when none is installed, writes to Android's Log, splitting long messages into
 * chunks. Debug, info and warning output stays off until openLog sets the debug flag, while error
 * calls always reach an installed interface. openLog and setLogInterface configure static state
 * shared by every method.
 */
package com.hihonor.appmarket.network.xhttp.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

import unnamed.CommonUtilsKt;

/**
 * Log工具类，可替换内部实现
 */
public class LogUtil {
    private static final int V = 2;
    private static final int D = 3;
    private static final int I = 4;
    private static final int W = 5;
    private static final int E = 6;

    private final static String TAG = "APM_XHTTP";

    /**
     * Starts false. openLog is the only code that sets it, and nothing here sets it back to false.
     */
    private static boolean DEBUG;

    /**
     * When non-null, it receives every call that passes its level's debug check instead of Log.
     * Error calls skip that check.
     */
    private static ILogInterface sLogInterface = null;

    /**
     * A message of at most 1000 chars is printed whole without measuring bytes. A longer one is
     * printed whole only if its encoding fits in 3800 bytes.
     */
    private static final int SINGLE_LINE_MAX_CHAR_LENGTH = 1000;
    private static final int SINGLE_LINE_MAX_BYTE_LENGTH = 3800;


    public static void d(String msg) {
        if (DEBUG) {
            d(TAG, msg);
        }
    }

    /**
     * Unlike d, i and w, errors go to an installed interface even when debug output is off.
     */
    public static void e(String msg) {
        //接管log日志的时候默认打印
        if (sLogInterface != null) {
            e(TAG, msg);
            return;
        }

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

    /**
     * The tag-taking debug, info and warning variants print nothing before openLog, even if an
     * interface is installed.
     */
    public static void d(String tag, String msg) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.d(tag, msg);
                return;
            }
            printLong(D, tag, msg, null);
        }
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.i(tag, msg);
                return;
            }
            printLong(I, tag, msg, null);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.w(tag, msg);
                return;
            }
            printLong(W, tag, msg, null);
        }
    }

    /**
     * The message text is the throwable's toString, for example "java.io.IOException: timeout". A
     * null throwable gives "null".
     */
    public static void e(String tag, Throwable throwable) {
        if (sLogInterface != null) {
            sLogInterface.e(tag, throwable + "", throwable);
            return;
        }
        if (DEBUG) {
            printLong(E, tag, throwable + "", throwable);
        }
    }

    public static void e(String tag, String msg) {
        if (sLogInterface != null) {
            sLogInterface.e(tag, msg);
            return;
        }
        if (DEBUG) {
            printLong(E, tag, msg, null);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (sLogInterface != null) {
            sLogInterface.e(tag, msg, throwable);
            return;
        }
        if (DEBUG) {
            printLong(E, tag, msg, throwable);
        }
    }

    /**
     * Returns the whole array decoded when maxCount covers it. Otherwise it decodes the first
     * maxCount bytes and passes them through CommonUtilsKt.substringTrimEnd(cut, 1, 0). Null bytes
     * or a maxCount below 1 give null.
     */
    private static String cutStr(byte[] bytes, int maxCount) {
        if (bytes != null && maxCount >= 1) {
            if (maxCount >= bytes.length) {
                return new String(bytes);
            } else {
                String cut = new String(Arrays.copyOf(bytes, maxCount));
                return CommonUtilsKt.substringTrimEnd(cut, 1, 0);
            }
        } else {
            return null;
        }

    }

    public static void openLog() {
        DEBUG = true;
    }

    /**
     * The level constants 2 to 6 match Android Log's VERBOSE to ERROR values. An unknown level
     * prints nothing.
     */
    private static void print(int type, String tag, String content, Throwable throwable) {
        switch (type) {
            case V:
                Log.v(tag, content);
                break;
            case D:
                Log.d(tag, content);
                break;
            case I:
                Log.i(tag, content);
                break;
            case W:
                Log.w(tag, content);
                break;
            case E:
                if (throwable != null) {
                    Log.e(tag, content, throwable);
                } else {
                    Log.e(tag, content);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Example: a 10,000-byte message prints a chunk of up to 3800 bytes, then drops from the front
     * as many bytes as that chunk's text re-encodes to, and repeats while more than 3800 remain.
     * The final remainder is printed last. The throwable is attached to every chunk.
     */
    private static void printLong(int type, String tag, String msg, Throwable throwable) {
        // 如果消息过长，则进行过长截取打印
        if (TextUtils.isEmpty(msg) || msg.length() <= SINGLE_LINE_MAX_CHAR_LENGTH) {
            print(type, tag, msg, throwable);
            return;
        }

        // Uses the platform default charset, the same one cutStr decodes with, so the byte counts
        // and chunk boundaries agree.
        byte[] bytes = msg.getBytes();
        if (bytes.length <= SINGLE_LINE_MAX_BYTE_LENGTH) {
            print(type, tag, msg, throwable);
            return;
        }

        String chunk;
        while (bytes.length > SINGLE_LINE_MAX_BYTE_LENGTH) {
            // 获取前XX字节
            chunk = cutStr(bytes, SINGLE_LINE_MAX_BYTE_LENGTH);
            print(type, tag, chunk, throwable);
            // 截取，继续处理剩余
            bytes = Arrays.copyOfRange(bytes, chunk.getBytes().length, bytes.length);
        }

        print(type, tag, new String(bytes), throwable);
    }

    // 接管日志打印
    public static void setLogInterface(ILogInterface logInterface) {
        // Passing null sends output back to Android's Log.
        sLogInterface = logInterface;
    }

    /**
     * Contract for an external logger. Both of its e overloads receive errors regardless of the
     * debug flag.
     */
    public interface ILogInterface {
        void d(String tag, String msg);

        void w(String tag, String msg);

        void i(String tag, String msg);

        void e(String tag, String msg, Throwable tr);

        void e(String tag, String msg);
    }
}
