package com.hihonor.honorid.lite.utils.log;

import android.content.Context;
import android.util.Log;

/**
 * Log output of the lite sign-in module, under one platform log tag.
 */
public final class Logger
{
    private static final String TAG = "HonorIdLite";

    private static String packageName = "";

    private Logger()
    {
    }

    /**
     * Records the calling package, which prefixes every line.
     */
    public static void init(Context context)
    {
        if (context != null)
        {
            packageName = context.getPackageName();
        }
    }

    public static void debug(String tag, String msg)
    {
        Log.d(TAG, packageName + " " + tag + ": " + msg);
    }

    public static void info(String tag, String msg)
    {
        Log.i(TAG, packageName + " " + tag + ": " + msg);
    }

    public static void error(String tag, String msg)
    {
        Log.e(TAG, packageName + " " + tag + ": " + msg);
    }
}
