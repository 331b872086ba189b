/*
 * Decides once per process whether this app can uninstall silently or must fall back to the system
 * uninstall screen, and caches that answer in a static field. uninstallCapability runs the check
 * on its first call, and later calls return the cached value; isCanSilentUninstall tests the
 * silent bit of that value.
 */
package com.hihonor.cloudservice.distribute.pm.uninstall;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.hihonor.cloudservice.distribute.pm.log.InstallLog;
import com.hihonor.cloudservice.distribute.pm.util.PermissionUtil;

public class UninstallCapabilityDetector {
    public static final String DELETE_PACKAGES_PERMISSION = "com.android.packageinstaller.permission.REQUEST_DELETE_PACKAGES";
    public static final String PACKAGE_INSTALL_PKG = "com.android.packageinstaller";
    private static final String TAG = "UninstallCapabilityDetector";
    private static final int CAPABILITY_SYSTEM_UNINSTALL = 1;
    private static final int CAPABILITY_SILENT_UNINSTALL = 2;
    private static final int CAPABILITY_UNKNOW = -1;
    /**
     * Holds -1 until the first check, and afterwards 1 or 2 for the life of the process, since
     * nothing here resets it.
     */
    private static int uninstallCapability = CAPABILITY_UNKNOW;

    /**
     * Silent uninstall needs the REQUEST_DELETE_PACKAGES permission to be declared by
     * com.android.packageinstaller and granted to this app; if the permission is not defined at
     * all, the lookup throws and the answer is false.
     */
    private static boolean canHwCustSilentUninstall(Context context) {
        try {
            boolean canSilent = false;
            PackageManager pm = context.getPackageManager();
            PermissionInfo permissionInfo = pm.getPermissionInfo(DELETE_PACKAGES_PERMISSION, 0);
            if (PACKAGE_INSTALL_PKG.equals(permissionInfo.packageName)) {
                canSilent = PackageManager.PERMISSION_GRANTED ==
                        pm.checkPermission(DELETE_PACKAGES_PERMISSION, context.getPackageName());
            }
            return canSilent;
        } catch (PackageManager.NameNotFoundException e) {
            InstallLog.e(TAG, "can not find DELETE_PACKAGES_PERMISSION");
            return false;
        }
    }

    private static boolean hasUninstallPermission(Context context) {
        return PermissionUtil.hasPermission(context, Manifest.permission.DELETE_PACKAGES);
    }

    /**
     * 是否支持静默卸载
     * @param context
     * @return boolean
     */
    public static boolean isCanSilentUninstall(Context context) {
        // Example: a cached 2 gives 2 & 2 = 2, so true; a cached 1 gives 1 & 2 = 0, so false.
        return (uninstallCapability(context) & CAPABILITY_SILENT_UNINSTALL) != 0;
    }

    /**
     * uninstallCapability 检测是否支持当前卸载
     * @param context
     * @return uninstallCapability
     */
    public static int uninstallCapability(Context context) {
        if (CAPABILITY_UNKNOW == uninstallCapability) {
            if (canHwCustSilentUninstall(context)) {
                uninstallCapability = CAPABILITY_SILENT_UNINSTALL;
            } else{
                uninstallCapability = CAPABILITY_SYSTEM_UNINSTALL;
            }
        }
        return uninstallCapability;
    }
}
