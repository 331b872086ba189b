/*
 * Decides whether an installed package can be uninstalled. The public check looks up the package's
 * ApplicationInfo through PackageManager and treats apps without FLAG_SYSTEM as removable. When
 * ApplicationInfo exposes a hwFlags field, a system app that carries the updated-removable flag is
 * also treated as removable. The reflected field is looked up once and kept in object state, so
 * later calls never search for it again. Missing input or an unresolvable package makes the check
 * report true.
 */
package com.hihonor.appmarket.download

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudservice.distribute.system.compat.android.content.pm.ApplicationInfoCompat
import java.lang.reflect.Field

object SystemUninstallAppUtil {
    private const val TAG = "SystemUninstallAppUtil"
    /**
     * Stays null when ApplicationInfo has no hwFlags field, and getHwFlags then returns null on
     * every later call.
     */
    private var hwFlags: Field? = null
    /**
     * Set after the first lookup whether or not the field was found, so reflection runs at most
     * once.
     */
    private var isInitHwFlags = false

    fun isUninstallAbleApp(context: Context?, packageName: String): Boolean {
        // A null context or an empty name returns true, which reports the app as removable.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return true
        }
        val pi = getApplicationInfoSafe(context, packageName, 0)
        // This is null when the package is not installed, the lookup throws, or there is no
        // PackageManager.
        if (pi == null) {
            MarketLog.d(TAG) { "appInfo is null: $packageName" }
            return true
        }
        return isUninstallAbleApp(pi)
    }

    private fun isUninstallAbleApp(pi: ApplicationInfo): Boolean {
        // Baseline rule: an app is removable exactly when FLAG_SYSTEM is clear.
        val isUninstallAble = (pi.flags and ApplicationInfo.FLAG_SYSTEM) == 0
        // Without the reflected field, the system flag alone decides.
        val hwFlagsField = getHwFlags() ?: return isUninstallAble
        return try {
            // Reads this instance's value of the field and casts it to Int.
            val hwflags = hwFlagsField[pi] as Int
            val flagPreLoadWithVersion: Int = ApplicationInfoCompat.updatedRemovableFlag
            // A preloaded system app that has been marked removable can still be uninstalled
            if ((pi.flags and ApplicationInfo.FLAG_SYSTEM) != 0 && (hwflags
                    and flagPreLoadWithVersion) != 0
            ) {
                true
            } else {
                isUninstallAble
            }
        } catch (e: IllegalAccessException) {
            MarketLog.e(TAG, "can not get hwflags IllegalAccessException")
            isUninstallAble
        } catch (e: IllegalArgumentException) {
            MarketLog.e(TAG, "can not get hwflags IllegalArgumentException")
            isUninstallAble
        }
    }

    private fun getHwFlags(): Field? {
        if (isInitHwFlags) {
            return hwFlags
        }
        try {
            hwFlags = ApplicationInfo::class.java.getField("hwFlags")
        } catch (e: NoSuchFieldException) {
            MarketLog.d(TAG) { "can not find hwFlags" }
        }
        isInitHwFlags = true
        return hwFlags
    }

    private fun getApplicationInfoSafe(
        context: Context?,
        pkgName: String,
        flag: Int
    ): ApplicationInfo? {
        var pi: ApplicationInfo? = null
        if (context == null || TextUtils.isEmpty(
                pkgName
            )
        ) {
            return null
        }
        val pm = context.packageManager
        if (pm != null) {
            try {
                pi = pm.getApplicationInfo(pkgName, flag)
            } catch (e: PackageManager.NameNotFoundException) {
                MarketLog.d(
                    TAG,
                    "not found: $pkgName"
                )
            } catch (e: Exception) {
                MarketLog.d(TAG, "getApplicationInfo Exception: $pkgName")
                return null
            }
        }
        return pi
    }
}
