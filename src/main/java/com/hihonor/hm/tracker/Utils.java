/*
 * Tells whether the app is debuggable: the FLAG_DEBUGGABLE bit of its ApplicationInfo flags is
 * nonzero.
 */
package com.hihonor.hm.tracker;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 打点工具
 */
public final class Utils {
    private Utils() {
    }

    /**
     * 应用是否为可调试版本
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
