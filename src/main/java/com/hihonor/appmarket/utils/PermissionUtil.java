/*
 * Checks, through ContextCompat on the application context, whether this app holds a named
 * permission, with shortcuts for the install and external-storage permissions.
 */
package com.hihonor.appmarket.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class PermissionUtil {
    public static boolean hasNormalInstallPermission(Context context) {
        return hasPermission(context, "android.permission.REQUEST_INSTALL_PACKAGES");
    }

    /**
     * True only when the result equals PERMISSION_GRANTED; any other result gives false.
     */
    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasSilentInstallPermission(Context context) {
        return hasPermission(context, "android.permission.INSTALL_PACKAGES");
    }

    public static boolean hasWriteExternalStoragePermission(Context context) {
        return hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
