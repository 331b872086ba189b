/*
 * Uses reflection on hidden Android APIs to answer user-space questions: the current user id,
 * whether a package is installed for user 0, and the user id of a Context. Each lookup logs its
 * failure and falls back to a default: 0, null, or -1. The primary-user flag is computed once,
 * when the object is first used, and later calls read the cached value.
 */
package com.hihonor.appmarket.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import unnamed.CodeHelpers
import unnamed.MiscHelperUtils
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object MultiUserSupportUtil {
    private const val TAG = "MultiUserSupport"
    /**
     * User id 0 is treated as the owner, or primary, user.
     */
    private const val DEFAULT_OWNER_USER_ID = 0
    /**
     * Computed once at object initialization. A failed lookup yields 0, so failures count as
     * primary.
     */
    private var mIsPrimaryUser = (getDuplicateUserId() == DEFAULT_OWNER_USER_ID)

    /**
     * Returns true whenever the user-0 lookup gives null. That happens when the package is absent
     * and also when the reflective call itself fails.
     */
    fun isNotPrimaryUserInstalled(
        context: Context,
        packageName: String,
    ): Boolean {
        // 查询主用户空间上有没有安装指定的应用
        var result: Boolean
        if (getPrimaryUserApplicationInfo(context, packageName, 0) != null) {
            result = false
        } else {
            result = true
        }
        return result
    }

    /**
     * UserHandle.myUserId is static, so the class object passed to invoke is ignored as receiver.
     * Each reflection failure listed below is logged and mapped to 0, which is the primary user.
     */
    private fun getDuplicateUserId(): Int {
        var userId: Int
        userId = try {
            val userHandlerClass: Class<*> = Class.forName("android.os.UserHandle")
            userHandlerClass.getMethod("myUserId").invoke(userHandlerClass) as Int
        } catch (e: IllegalArgumentException) {
            MiscHelperUtils.logMarketErrorMessage(
                "get current uid IllegalArgumentException! ",
                e.message,
                TAG
            )
            0
        } catch (e: ClassNotFoundException) {
            MiscHelperUtils.logMarketErrorMessage(
                "get current uid ClassNotFoundException! ",
                e.message,
                TAG
            )
            0
        } catch (e: NoSuchMethodException) {
            MiscHelperUtils.logMarketErrorMessage(
                "get current uid NoSuchMethodException! ",
                e.message,
                TAG
            )
            0
        } catch (e: InvocationTargetException) {
            MiscHelperUtils.logMarketErrorMessage(
                "get current uid InvocationTargetException! ",
                e.message,
                TAG
            )
            0
        } catch (e: IllegalAccessException) {
            MiscHelperUtils.logMarketErrorMessage(
                "get current uid IllegalAccessException! ",
                e.message,
                TAG
            )
            0
        }
        return userId
    }

    private fun getPrimaryUserApplicationInfo(
        context: Context,
        packageName: String,
        flag: Int,
    ): ApplicationInfo? {
        return try {
            val packageMgr = context.packageManager
            // Looks up the hidden getApplicationInfoAsUser(String, int, int) on PackageManager.
            // The final int is the user id.
            val method: Method = PackageManager::class.java.getDeclaredMethod(
                "getApplicationInfoAsUser",
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
            method.isAccessible = true
            // The last argument is fixed at user 0, so only the primary user's install is checked,
            // whichever user is calling.
            val info = method.invoke(
                packageMgr,
                packageName,
                Integer.valueOf(flag),
                Integer.valueOf(0)
            ) ?: run {
                MarketLog.i(
                    TAG,
                    "getPrimaryUserApplicationInfo: $packageName is null."
                )
                return null
            }

            // If the result is not an ApplicationInfo, the cast throws. The catch below then logs
            // the error and returns null.
            info as ApplicationInfo
            info
        } catch (th: Throwable) {
            MarketLog.i(
                TAG,
                "getPrimaryUserApplicationInfo: $packageName throwable:${th.message}"
            )
            null
        }
    }

    @JvmStatic
    fun isPrimaryUser(): Boolean = mIsPrimaryUser

    @SuppressLint("DiscouragedPrivateApi")
    fun getUserId(context: Context?): Int {
        return try {
            val getUserIdMethod: Method =
                Context::class.java.getDeclaredMethod("getUserId")
            getUserIdMethod.isAccessible = true
            val userId = getUserIdMethod.invoke(context)
            userId as Int
        } catch (err: Throwable) {
            CodeHelpers.logMarketError("getUserId error:", err, TAG)
            -1
        }
    }
}
