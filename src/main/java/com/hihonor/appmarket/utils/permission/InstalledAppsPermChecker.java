/*
 * Decides whether the GET_INSTALLED_APPS permission matters on this device and whether the app
 * holds it. needCheckPermission inspects the device and the permission's definition once and
 * caches the answer in isNeed. isPermissionGranted consults that answer and the SDK level before
 * calling checkSelfPermission, and treats every case it cannot check as granted. isAgreement is a
 * separate static flag, set through setIsAgreement and read through isAgreement.
 */
package com.hihonor.appmarket.utils.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import com.hihonor.appmarket.utils.DeviceUtils;
import com.hihonor.appmarket.utils.MarketLog;
import com.hihonor.appmarket.utils.PackageInfoUtils;

import unnamed.LogRegistryHelper;

public class InstalledAppsPermChecker {
    private static final String TAG = "InstalledAppsPermChecker";
    /**
     * Plain static field, not volatile; holds whatever setIsAgreement last stored, and is false
     * until then.
     */
    private static boolean isAgreement = false;
    /**
     * Cached result of needCheckPermission; null means not yet computed. It is volatile so that a
     * value written by setIsNeed is seen by other threads.
     */
    private static volatile Boolean isNeed;

    public static boolean isAgreement() {
        return isAgreement;
    }

    /**
     * Returns false only when the check is needed, the SDK is at least Android 12 (S), and
     * checkSelfPermission reports the permission as not granted. needCheckPermission runs first,
     * so its cache is filled even on older SDKs.
     */
    public static boolean isPermissionGranted(Context context) {
        MarketLog.i(TAG, "checking GET_INSTALLED_APPS permission");
        if (context == null) {
            return true;
        }
        if (!needCheckPermission(context) || Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            MarketLog.i(TAG, "no need to check GET_INSTALLED_APPS permission, granted by default");
            return true;
        }
        try {
            boolean isGranted = true;
            if (context.checkSelfPermission("com.android.permission.GET_INSTALLED_APPS") != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
            }
            MarketLog.i(TAG, "GET_INSTALLED_APPS permission granted:" + isGranted);
            return isGranted;
        } catch (Exception unused) {
            MarketLog.e(TAG, "checkSelfPermission GET_INSTALLED_APPS error");
            return true;
        }
    }

    public static boolean needCheckPermission(Context context) {
        PermissionInfo permissionInfo;
        // Reads the volatile field once, so the null check and the return use the same value.
        Boolean cachedIsNeed = isNeed;
        if (cachedIsNeed != null) {
            return cachedIsNeed.booleanValue();
        }
        // A null context yields false without caching, so a later call that has a context still
        // runs the checks.
        if (context == null) {
            return false;
        }
        DeviceUtils utils = DeviceUtils.INSTANCE;
        // When isHonorPhone is true and isChinaRom is false, the answer is cached as false; for
        // any other device the checks below run.
        if (utils.isHonorPhone()) {
            if (!utils.isChinaRom()) {
                MarketLog.i(TAG, "the device is overseas version, NO need to check...");
                setIsNeed(false);
                return isNeed.booleanValue();
            }
        }
        try {
            permissionInfo = context.getPackageManager().getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
        } catch (Exception e) {
            LogRegistryHelper.logExceptionMessage(e, new StringBuilder("GET_INSTALLED_APPS check permission error:"), TAG);
            permissionInfo = null;
        }
        if (permissionInfo == null) {
            MarketLog.i(TAG, "GET_INSTALLED_APPS permission does NOT exist, NO need to check...");
            setIsNeed(false);
            return isNeed.booleanValue();
        }
        // protectionLevel & 15 keeps the base protection type, and 1 is the dangerous level, so
        // normal, signature and other base levels end here.
        if ((permissionInfo.protectionLevel & 15) != 1) {
            MarketLog.i(TAG, "GET_INSTALLED_APPS permission exists, but not dangerous permission, NO need to check...");
            setIsNeed(false);
            return isNeed.booleanValue();
        }
        // Only a dangerous permission declared by a system app is cached as needing a check.
        if (PackageInfoUtils.INSTANCE.isSystemApp(context, permissionInfo.packageName)) {
            MarketLog.i(TAG, "GET_INSTALLED_APPS permission exists, belongs to system app, dangerous permission, need to check...");
            setIsNeed(true);
            return true;
        }
        MarketLog.i(TAG, "GET_INSTALLED_APPS permission exists, but not system app, NO need to check...");
        setIsNeed(false);
        return isNeed.booleanValue();
    }

    public static void setIsAgreement(boolean agreed) {
        isAgreement = agreed;
    }

    private static synchronized void setIsNeed(boolean need) {
        isNeed = Boolean.valueOf(need);
    }
}
