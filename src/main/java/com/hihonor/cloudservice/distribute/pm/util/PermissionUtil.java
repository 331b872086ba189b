package com.hihonor.cloudservice.distribute.pm.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.PermissionChecker;

public class PermissionUtil {

    /**
     * check the permission is granted.
     *
     * @param context Context
     * @param perm permission
     * @return result
     */
    public static boolean hasPermission(Context context, String perm) {
        int status = PermissionChecker.checkSelfPermission(context.getApplicationContext(), perm);
        // Both a plain denial and an app-op denial count as not granted.
        return status == PackageManager.PERMISSION_GRANTED;
    }
}
