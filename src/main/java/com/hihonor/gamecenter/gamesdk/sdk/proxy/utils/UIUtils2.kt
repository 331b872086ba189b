/*
 * Gives pixel measurements and app icons, reading resources and the package manager from
 * AppContextHolder.appContext, or from a given context for the screen size.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.WindowManager
import com.hihonor.gamecenter.gamesdk.sdk.proxy.AppContextHolder
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import unnamed.MiscHelperUtils

object UIUtils2 {
    @SuppressLint("InternalInsetResource")
    fun getStatusBarHeight(): Int {
        // Looks up the platform dimen by name. An identifier of 0 means it was not found, and then
        // the height is 0.
        val resourceId = AppContextHolder.appContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) AppContextHolder.appContext.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * get dp to px
     */
    fun dpToPx(dpValue: Int): Int {
        val density: Float = AppContextHolder.appContext.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, for example
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * density + 0.5f).toInt()
    }

    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        // getRealMetrics measures the whole display including system bars, so the result can be
        // larger than the app's window.
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    fun getAppIcon(packageName: String): Drawable? {
        return try {
            // 获取应用包的 PackageInfo 对象
            val packageInfo =
                AppContextHolder.appContext.packageManager.getPackageInfo(packageName, 0)
            // 获取应用包的图标
            AppContextHolder.appContext.packageManager.getApplicationIcon(packageInfo.applicationInfo)
        } catch (throwable: Throwable) {
            // A missing package or any other failure is logged when a cause can be unwrapped, and
            // then null is returned.
            MiscHelperUtils.unwrapResultException(throwable)?.let {
                GcpLogger.logError("UIUtils", "getAppIcon failure msg =${it.message}")
            }
            null
        }
    }

    fun getScreenWidth(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

}
