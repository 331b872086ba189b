package com.hihonor.cloudservice.distribute.pm.install;

import android.Manifest;
import android.content.Context;

import com.hihonor.cloudservice.distribute.pm.util.PermissionUtil;

/**
 * detector for install capability
 *
 */
public class InstallCapabilityDetector {

    private static final int CAPABILITY_UNKNOWN = -1;
    private static final int CAPABILITY_SiLENT_INSTALL = 2;
    private static final int CAPABILITY_SYSTEM_INSTALL = 1;

    /**
     * Cached for the whole process; once set it is never reset, so a permission granted or revoked
     * later is not seen.
     */
    private static int sInstallCapability = CAPABILITY_UNKNOWN;

    private static boolean hasInstallPermission(Context context) {
        return PermissionUtil.hasPermission(context, Manifest.permission.INSTALL_PACKAGES);
    }

    /**
     * get install capability
     *
     * @param context context
     * @return install capability
     */
    public static int installCapability(Context context) {
        // Only the first call checks the permission; every later call returns the cached value.
        if (CAPABILITY_UNKNOWN == sInstallCapability) {
            if (hasInstallPermission(context)) {
                sInstallCapability = CAPABILITY_SiLENT_INSTALL;
            } else {
                sInstallCapability = CAPABILITY_SYSTEM_INSTALL;
            }
        }
        return sInstallCapability;
    }

    /**
     * query if silent capability is supported.
     *
     * @param context context
     * @return true if capability is silent, otherwise false.
     */
    public static boolean isCanSilentInstall(Context context) {
        // Bit test against the cached value: only 2 has the silent bit set, so the system value 1
        // gives false.
        return (installCapability(context) & CAPABILITY_SiLENT_INSTALL) != 0;
    }

    /**
     * query WRITE_EXTERNAL_STORAGE permission
     *
     * @param context context
     * @return true if is WRITE_EXTERNAL_STORAGE permission, otherwise false.
     */
    public static boolean isWriteExternalStorage(Context context) {
        return PermissionUtil
                .hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
