package com.hihonor.cloudclient.xhttp.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * Reads this app's own package information.
 */
public class PackageUtil {
    /**
     * The installed version code, or 0 when the package can't be read.
     */
    public static long getVersionCode(Context context) {
        try {
            return PackageInfoCompat.getLongVersionCode(
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("getVersionCode: " + e.getMessage());
            return 0;
        }
    }
}
