/*
 * Styles the status and navigation bars through ImmersionBar and measures system bar heights for
 * layout. Each setStatusBar overload builds one ImmersionBar chain, choosing bar visibility,
 * colors, font tint and keyboard handling from its flags. getSafetyNavHeight first asks
 * hasNavigationBar, then picks a resource or inset source, and falls back to the resource size
 * rescaled by getInternalDimensionSize. Several lookups catch failures and yield 0 or false.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.view.ViewConfiguration
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.hihonor.gamecenter.com_utils.R
import com.hihonor.gamecenter.compat.CommonUtils
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.compat.SplitModeUtil
import com.hihonor.immersionbar.BarHide
import com.hihonor.immersionbar.ImmersionBar
import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils
import unnamed.MiscHelpers

object ImmersionBarUtils {
    private const val TAG = "ImmersionBarUtils"
    private const val IMMERSION_STATUS_BAR_HEIGHT: String = "status_bar_height"
    private const val IMMERSION_NAVIGATION_BAR_HEIGHT: String = "navigation_bar_height"
    private const val IMMERSION_NAVIGATION_BAR_HEIGHT_LANDSCAPE: String =
        "navigation_bar_height_landscape"
    private const val COLOR_WHITE = "#FFFFFF"

    /**
     * 该方法将软键盘模式设置为SOFT_INPUT_ADJUST_PAN
     */
    fun setStatusBar(
        activity: Activity,
        isDarkFont: Boolean = !isDarkMode()
    ) {
        // The default isDarkFont is worked out on each call from the app's night bit, so light
        // mode gives dark status text and dark navigation icons.
        ImmersionBar.with(activity)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(isDarkFont)
            .navigationBarDarkIcon(isDarkFont)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    /**
     * 该方法将软键盘模式设置为SOFT_INPUT_ADJUST_PAN
     */
    fun setStatusBar(fragment: Fragment, isDarkFont: Boolean) {
        // Unlike the activity version, content draws under a transparent status bar instead of
        // being padded by fitsSystemWindows.
        ImmersionBar.with(fragment)
            .fitsSystemWindows(false)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .transparentStatusBar()
            .navigationBarColor(R.color.magic_color_bg_cardview)
            .statusBarDarkFont(isDarkFont)
            .navigationBarDarkIcon(isDarkFont)
            .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            .init()
    }

    fun setStatusBar(
        activity: Activity,
        isActivityFull: Boolean,
        isTransparentStatusBar: Boolean
    ) {
        // Full-screen hides only the navigation bar. Otherwise both bars show, and the transparent
        // branch differs from the other only by leaving out fitsSystemWindows.
        if (isActivityFull) {
            ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .navigationBarDarkIcon(true)
                .navigationBarColor(COLOR_WHITE)
                .init()
        } else if (!isTransparentStatusBar) {
            ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(COLOR_WHITE)
                .init()
        } else {
            ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(COLOR_WHITE)
                .init()
        }
    }

    fun setStatusBar(
        activity: Activity, isActivityFull: Boolean, isFitsSystemWindows: Boolean, colors: Int, isSupportActionBar: Boolean
    ) {
        // Full-screen hides both bars and sets nothing else. The other two branches differ only in
        // fitsSystemWindows and pass colors straight to navigationBarColor.
        if (isActivityFull) {
            ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
        } else if (isFitsSystemWindows) {
            ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .fitsSystemWindows(true)
                .supportActionBar(isSupportActionBar)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor(colors)
                .init()
        } else {
            ImmersionBar.with(activity)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .supportActionBar(isSupportActionBar)
                .navigationBarDarkIcon(true)
                .navigationBarColor(colors)
                .init()
        }
    }


    fun getHasNavBarHeight(context: Context): Int {
        val orientation = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            IMMERSION_NAVIGATION_BAR_HEIGHT
        } else {
            IMMERSION_NAVIGATION_BAR_HEIGHT_LANDSCAPE
        }

        // This is 0 when no navigation bar is reported or the resource is missing.
        val navigationBarSize = getInternalDimensionSize(context, orientation)
        MiscHelpers.logInfoWithInt("hasNavBar, navigationBarSize: ", navigationBarSize, TAG)

        return navigationBarSize
    }

    fun getNavigationBarHeight(activity: Activity): Int {
        val windowInsets = activity.window?.decorView?.rootWindowInsets
        // Insets are null until the decor view is attached, which gives 0. From Android 11 the
        // bottom of the system-bar insets is used; before that, the stable inset is used.
        val systemWindowInsetBottom = if (windowInsets != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowInsets.getInsets(WindowInsets.Type.systemBars()).bottom
            } else {
                windowInsets.stableInsetBottom
            }
        } else {
            null
        }
        return systemWindowInsetBottom ?: 0
    }

    fun getOtherDeviceNavigationBarHeight(activity: Activity): Int {
        return try {
            val rootWindowInsets = activity.window?.decorView?.rootWindowInsets
            rootWindowInsets?.systemWindowInsetBottom ?: 0
        } catch (e: Throwable) {
            // Any failure is logged when the unwrapped error is non-null, and the result is 0.
            val error = MiscHelperUtils.unwrapResultException(e)
            if (error != null) {
                LogRegistryHelper.logError("getOtherDeviceNavigationBarHeight Exception:", error.message, TAG)
            }
            0
        }
    }

    fun getSafetyNavHeight(activity: Activity?): Int {
        var navHeight = 0
        // A null activity, or a device without a navigation bar, gives 0.
        if (activity == null) {
            return navHeight
        }

        if (hasNavigationBar(activity)) {
            // Gesture navigation with isGreaterThanOrEqualToOS10 reads the bar size from
            // resources; otherwise the live window insets are used.
            navHeight  = if (SizeHelper.isGestureNavigation(activity) && CommonUtils.isGreaterThanOrEqualToOS10())
                navigationBarHeight(activity)
            else
                getNavigationBarHeight(activity)
            MiscHelpers.logInfoWithInt("getSafetyNavHeight height =", navHeight, TAG)

            // A zero or negative result falls back to the rescaled resource size, which may itself
            // be 0.
            if (navHeight <= 0) {
                navHeight = getHasNavBarHeight(activity)
            }
        }
        return navHeight
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier(IMMERSION_STATUS_BAR_HEIGHT, "dimen", "android")
        // -1 marks a missing resource. It, and any value up to 25dp as converted by
        // SizeHelper.dp2px, is raised to that 25dp floor.
        var statusBarHeight = -1
        if (resourceId != 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        val sbHeightLimit = SizeHelper.dp2px(context, 25f)
        if (statusBarHeight <= sbHeightLimit) {
            statusBarHeight = sbHeightLimit
        }
        return statusBarHeight
    }

    private fun getInternalDimensionSize(context: Context, key: String): Int {
        var result = 0
        try {
            // Nothing is read when no navigation bar is reported, so the result stays 0.
            if (hasNavigationBar(context)) {
                val resourceId = Resources.getSystem().getIdentifier(key, "dimen", "android")
                if (resourceId > 0) {
                    //获取各个分辨率dpi对应的navigation_bar_height
                    val srcDisplayPxNum = context.resources.getDimensionPixelSize(resourceId)

                    //获取系统资源对应的高度
                    result = Resources.getSystem().getDimensionPixelSize(resourceId)

                    // For the navigation-bar keys passed from getHasNavBarHeight the second test
                    // holds, so the result is always rebuilt below from the context's pixel size.
                    if (result < srcDisplayPxNum || key != IMMERSION_STATUS_BAR_HEIGHT) {
                        //转换像素
                        val desityPixel = context.resources.displayMetrics.density
                        // Converts the context-density size to system density, e.g. 126 px at
                        // system density 3.0 and context density 2.75 gives 137.45, which rounds
                        // to 137.
                        val pxNum0 = srcDisplayPxNum * Resources.getSystem().displayMetrics.density / desityPixel

                        //结果四舍五入
                        if (srcDisplayPxNum != 0) {
                            // Rounds half away from zero before truncating; a zero source size
                            // keeps the raw system value.
                            result = (if (pxNum0 >= 0) (pxNum0 + 0.5f) else (pxNum0 - 0.5f)).toInt()
                        }
                    }
                }
            }
        } catch (ignored: Throwable) {
            result = 0
        }
        return result
    }

    @SuppressLint("InternalInsetResource")
    private fun navigationBarHeight(context: Context): Int {
        val resources = context.resources
        // If navigation_bar_frame_height is absent, the lookup throws and navigation_bar_height is
        // tried. That second lookup is outside the try, so its own failure reaches the caller.
        return try {
            resources?.getDimensionPixelSize(
                resources.getIdentifier("navigation_bar_frame_height", "dimen", "android")
            ) ?: 0
        } catch (ignored: Throwable) {
            resources?.getDimensionPixelSize(
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            ) ?: 0
        }
    }

    fun hasNavigationBar(context: Context): Boolean {
        return try {
            // When DeviceUtils.isHonorDevice() is true, the Settings.Global value
            // navigationbar_is_min decides. It is read with no default, so a missing setting
            // throws and gives false. Other devices count as having a bar when there is no
            // permanent menu key.
            if (DeviceUtils.isHonorDevice()) {
                val navigationBarIsMin = Settings.Global.getInt(
                    context.contentResolver,
                    "navigationbar_is_min"
                )
                if (CommonUtils.isGreaterThanOrEqualToOS10()) {
                    // When getIsPadOrfFullFold is true, the result comes from SplitModeUtil's
                    // window state for the current activity instead of the flag.
                    if (HonorDeviceUtils.getIsPadOrfFullFold()) {
                        SplitModeUtil.getWindowState(ActivityManagerHelper.getCurrentActivity()) == 3
                    } else {
                        navigationBarIsMin == 0
                    }
                } else {
                    navigationBarIsMin == 0
                }
            } else {
                !ViewConfiguration.get(context).hasPermanentMenuKey()
            }
        } catch (e: Throwable) {
            // Errors are logged only when unwrapping leaves a non-null error; the answer is then
            // false.
            val error = MiscHelperUtils.unwrapResultException(e)
            if (error != null) {
                LogRegistryHelper.logError("hasNavigationBar Exception ", error.message, TAG)
            }
            false
        }
    }

    /**
     * Same night-bit test as ImmersionBarHelper, but on the application context, so it follows the
     * app-wide configuration rather than that of one activity.
     */
    fun isDarkMode(): Boolean {
        return AppContext.appContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_YES != 0
    }
}
