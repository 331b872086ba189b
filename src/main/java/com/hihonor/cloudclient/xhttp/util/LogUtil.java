/*
 * Routes log calls either to an app-supplied ILogInterface or to android.util.Log, using a default
 * tag when none is given. Debug, info and warning messages are dropped unless openLog has switched
 * DEBUG on. Error messages always reach an installed delegate, but reach Log only when DEBUG is
 * on. Messages written to Log go through printLong, which splits very long text into byte-bounded
 * pieces.
 */
package com.hihonor.cloudclient.xhttp.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;

import unnamed.CommonUtilsKt;

public class LogUtil {
    /**
     * Priority constant for print; uses Log.v.
     */
    private static final int V = 2;

    /**
     * Priority constant for print; uses Log.d.
     */
    private static final int D = 3;

    /**
     * Priority constant for print; uses Log.i.
     */
    private static final int I = 4;

    /**
     * Priority constant for print; uses Log.w.
     */
    private static final int W = 5;

    /**
     * Priority constant for print; uses Log.e.
     */
    private static final int E = 6;
    /**
     * A message goes to Log in one piece if it has at most 1000 chars or, failing that, at most
     * 3800 bytes in the platform default charset; longer ones are split at 3800-byte bounds.
     */
    private static final int SINGLE_LINE_MAX_BYTE_LENGTH = 3800;
    private static final int SINGLE_LINE_MAX_CHAR_LENGTH = 1000;
    /**
     * Optional delegate that, when set, receives messages in place of Log; it is static and shared
     * by all callers, and setLogInterface replaces it.
     */
    private static ILogInterface sLogInterface;
    /**
     * Off by default; only openLog sets it, and nothing here turns it off again.
     */
    private static boolean DEBUG = false;
    private static final String TAG = "APM_XHTTP";

    public static void d(final String msg) {
        if (DEBUG) {
            d(TAG, msg);
        }
    }

    /**
     * Unlike d, i and w, errors go to the delegate even when DEBUG is off.
     */
    public static void e(final String msg) {
        if (sLogInterface != null) {
            sLogInterface.e(TAG, msg);
        } else {
            if (DEBUG) {
                e(TAG, msg);
            }
        }
    }

    public static void i(final String msg) {
        if (DEBUG) {
            i(TAG, msg);
        }
    }

    public static void w(final String msg) {
        if (DEBUG) {
            w(TAG, msg);
        }
    }

    public static void d(final String tag, final String msg) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.d(tag, msg);
            } else {
                printLong(D, tag, msg, null);
            }
        }
    }

    public static void i(final String tag, final String msg) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.i(tag, msg);
            } else {
                printLong(I, tag, msg, null);
            }
        }
    }

    public static void w(final String tag, final String msg) {
        if (DEBUG) {
            if (sLogInterface != null) {
                sLogInterface.w(tag, msg);
            } else {
                printLong(W, tag, msg, null);
            }
        }
    }

    public static void e(final String tag, final String msg) {
        if (sLogInterface != null) {
            sLogInterface.e(tag, msg);
        } else {
            if (DEBUG) {
                printLong(E, tag, msg, null);
            }
        }
    }

    /**
     * The expression "" + tr yields tr.toString(), or the text null when tr is null.
     */
    public static void e(final String tag, final Throwable tr) {
        if (sLogInterface != null) {
            sLogInterface.e(tag, "" + tr, tr);
        } else {
            if (DEBUG) {
                printLong(E, tag, "" + tr, tr);
            }
        }
    }

    public static void e(final String tag, final String msg, final Throwable tr) {
        if (sLogInterface != null) {
            sLogInterface.e(tag, msg, tr);
        } else {
            if (DEBUG) {
                printLong(E, tag, msg, tr);
            }
        }
    }

    /**
     * Decodes the first len bytes with the default charset, then passes the text through
     * substringTrimEnd; the cut can fall inside a multi-byte character. Returns null for null
     * input or a len below 1, and decodes the whole array when len covers it.
     */
    private static String cutStr(byte[] input, int len) {
        if (input == null || len < 1) {
            return null;
        }
        if (len >= input.length) {
            return new String(input);
        }
        return CommonUtilsKt.substringTrimEnd(new String(Arrays.copyOf(input, len)), 1, 0);
    }

    public static void openLog() {
        DEBUG = true;
    }

    private static void print(int priority,
                              final String tag,
                              final String msg,
                              final Throwable tr) {
        // Priorities outside 2..6 print nothing; the values match the VERBOSE through ERROR
        // constants of android.util.Log.
        switch (priority) {
            case V:
                Log.v(tag, msg);
                break;
            case D:
                Log.d(tag, msg);
                break;
            case I:
                Log.i(tag, msg);
                break;
            case W:
                Log.w(tag, msg);
                break;
            case E:
                if (tr != null) {
                    Log.e(tag, msg, tr);
                } else {
                    Log.e(tag, msg);
                }
                break;
            default:
                break;
        }
    }

    private static void printLong(int priority,
                                  final String tag,
                                  final String msg,
                                  final Throwable tr) {
        // Short messages skip the byte encoding entirely, and an empty or null msg is passed to
        // print unchanged.
        if (TextUtils.isEmpty(msg) || msg.length() <= SINGLE_LINE_MAX_CHAR_LENGTH) {
            print(priority, tag, msg, tr);
            return;
        }
        byte[] bytes = msg.getBytes();
        if (bytes.length <= SINGLE_LINE_MAX_BYTE_LENGTH) {
            print(priority, tag, msg, tr);
            return;
        }
        // Each pass prints one chunk, then drops as many bytes as that chunk re-encodes to, so any
        // bytes trimmed off a chunk start the next one. If every chunk keeps all 3800 bytes, a
        // 9000-byte message prints as 3800, 3800 and then 1400 bytes. The tr argument is attached
        // to every piece.
        while (bytes.length > SINGLE_LINE_MAX_BYTE_LENGTH) {
            String chunk = cutStr(bytes, SINGLE_LINE_MAX_BYTE_LENGTH);
            print(priority, tag, chunk, tr);
            bytes = Arrays.copyOfRange(bytes, chunk.getBytes().length, bytes.length);
        }
        // 打印剩余部分
        print(priority, tag, new String(bytes), tr);
    }

    /**
     * Passing null goes back to printing through Log.
     */
    public static void setLogInterface(ILogInterface logInterface) {
        LogUtil.sLogInterface = logInterface;
    }

    /**
     * Delegate contract; the three-argument e receives the throwable from both e overloads that
     * take one.
     */
    public interface ILogInterface {
        void d(String tag, String msg);

        void i(String tag, String msg);

        void w(String tag, String msg);

        void e(String tag, String msg);

        void e(String tag, String msg, Throwable throwable);
    }
}
