/* Stand-in for the security helper SDK (com.hihonor.secure), which no registry serves: the
 * members the code calls, doing their work through the Android platform. */
package com.hihonor.secure.android.common.detect;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class DetectUtil {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** True when a system-wide HTTP proxy is set. */
    public static boolean isProxy(Context context) {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }
}
