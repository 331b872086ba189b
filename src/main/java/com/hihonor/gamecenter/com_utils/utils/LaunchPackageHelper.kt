/*
 * Finds which package launched an Activity and which package is the default home screen.
 * getLaunchPackage first reads the Activity's referrer by reflection and falls back to
 * callingPackage when that yields a blank string. getLauncherPackageName resolves the HOME intent
 * through the PackageManager.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.Activity
import android.content.Intent
import com.hihonor.base_logger.GCLog

object LaunchPackageHelper {

    const val TAG = "LaunchPackageHelper"

    private fun getCallPackage(activity: Activity?): String {
        // 获取调用方包名
        return activity?.callingPackage ?: ""
    }

    /**
     * 通过反射读取 Activity 的 mReferrer 字段获取来源
     */
    private fun reflectGetReferrer(activity: Activity?): String {
        // Any reflection failure, such as a missing field or denied access, is logged and turned
        // into an empty string, so the caller's fallback runs.
        return kotlin.runCatching {
            // 获取调用方包名
            val field = Activity::class.java.getDeclaredField("mReferrer")
            field.isAccessible = true
            field.get(activity).toString()
        }.onFailure {
            GCLog.i(TAG, "get caller error")
        }.getOrDefault("")
    }

    /**
     * 优先通过反射获取来源，为空时使用 callingPackage
     */
    fun getLaunchPackage(activity: Activity?): String {
        // A null activity returns an empty string at once, without trying either source.
        return if (activity == null) {
            ""
        } else {
            // 获取调用方包名
            reflectGetReferrer(activity).ifBlank {
                // 反射获取失败
                getCallPackage(activity)
            }
        }
    }

    fun getLauncherPackageName(): String? {
        // Any throwable from the query is logged and mapped to null, the same result as when no
        // launcher is found.
        return try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)

            // 查询默认桌面
            val resolveInfo =
                AppContext.appContext.packageManager.resolveActivity(intent, 0)

            if (resolveInfo?.activityInfo == null) {
                GCLog.e(TAG, "getLauncherPackageName, launcher is not exist or obtain fail")
                return null
            }

            // With several home apps and no default, resolution returns the system chooser under
            // package "android", which is reported as no launcher.
            if (resolveInfo.activityInfo.packageName == "android") {
                GCLog.e(TAG, "getLauncherPackageName, multiple launchers without default launcher")
                return null
            }

            resolveInfo.activityInfo.packageName
        } catch (e: Throwable) {
            GCLog.e(TAG, "getLauncherPackageName, error:${e.message}")
            null
        }
    }
}
