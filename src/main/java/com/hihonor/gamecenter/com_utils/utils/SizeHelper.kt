/*
 * Converts between dp, sp and pixels, measures screens, windows and views, formats byte counts,
 * buckets image aspect ratios and works out status and navigation bar heights. Most screen-size
 * methods read WindowManager's current window metrics on API 30 and later, and fall back to
 * default-display DisplayMetrics before that. On that older path, landscape phones get their width
 * and height swapped back. The one piece of shared state is deviceType, which stays TYPE_PHONE
 * until setDeviceType is called, so orientation and size answers depend on that call having
 * happened first.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.DimenRes
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.compat.FoldScreenManagerExManager
import com.hihonor.gamecenter.compat.HonorDeviceUtils
import com.hihonor.gamecenter.compat.SplitModeUtil
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.LogRegistryHelper

object SizeHelper {
    private const val TAG = "SizeHelper"
    const val TYPE_PHONE = 0
    const val TYPE_TABLET = 1
    private const val GESTURE_NAVIGATION_MODE = 1
    private const val SECURE_GESTURE_NAVIGATION_KEY = "secure_gesture_navigation"
    /**
     * Written only by setDeviceType and read by isLandscape, the screen-size methods and
     * isPadAndSplitMode; it is a plain var with no synchronization.
     */
    private var deviceType = 0
    /**
     * Binary unit steps that getFileSizeSum uses both as thresholds and as divisors.
     */
    val KB: BigDecimal = BigDecimal(1024L)
    val MB: BigDecimal = BigDecimal(1024L * 1024)
    val GB: BigDecimal = BigDecimal(1024L * 1024 * 1024)
    val TB: BigDecimal = BigDecimal(1024L * 1024 * 1024 * 1024)
    @Deprecated("replaced by getPxFromDp(dimenId)")
    fun dp2px(context: Context?, dpValue: Float): Int {
        if (context == null) {
            return 0
        }
        val scale = context.applicationContext.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
    fun getScreenHeight(): Int {
        return getScreenHeight(AppContext.appContext)
    }

    fun getScreenWidth(): Int {
        return getScreenWidth(AppContext.appContext)
    }

    fun dp2px(dpValue: Int): Int = dp2px(dpValue.toFloat())

    /**
     * Same rounding as the context overload, but it reads AppContext instead of taking a context.
     */
    fun dp2px(dpValue: Float): Int {
        val context = AppContext.appContext ?: return 0
        val scale = context.applicationContext.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
    /**
     * On API 30+ this is the window's bounds height, so it shrinks in split or freeform windows.
     */
    fun getScreenHeight(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            return windowMetrics.bounds.height()
        }
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Before API 30, a landscape phone reporting 2400x1080 returns 2400, the larger side.
        if (isLandscape(context) && deviceType == TYPE_PHONE) {
            if (dm.widthPixels > dm.heightPixels) {
                return dm.widthPixels
            }
        }
        return dm.heightPixels
    }
    /**
     * The width comes from getRealScreenWidth. On API 30+, any device type other than TYPE_TABLET
     * in landscape has the status bar height removed, so 2400 - 96 gives 2304.
     */
    fun getScreenWidth(context: Context?): Int {
        if (context == null) {
            return 0
        }

        val statusBarHeight = ImmersionBarUtils.getStatusBarHeight(context)
        val width = getRealScreenWidth(context)
        return if (isLandscape(context) && deviceType != TYPE_TABLET) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 非平板横屏时宽度要去掉状态栏高度
                width - statusBarHeight
            } else {
                width
            }
        } else {
            width
        }
    }
    /**
     * Returns raw default-display widthPixels with no orientation or window adjustment.
     */
    private fun getDisplayScreenWidth(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        return dm.widthPixels
    }
    /**
     * For phones, or when the fold display mode is 2, split mode counts as not landscape even if
     * the configuration says landscape. Other devices use the configuration alone.
     */
    private fun isLandscape(context: Context): Boolean {
        val configuration = context.resources.configuration
        if (deviceType == TYPE_PHONE || HonorDeviceUtils.getFoldDisplayMode() == 2) {
            val isSplitMode = if (context is Activity) {
                SplitModeUtil.isSplitMode(context)
            } else {
                // A non-Activity context cannot be asked about split mode, so the current
                // foreground activity is checked instead.
                SplitModeUtil.isSplitMode(ActivityManagerHelper.getCurrentActivity())
            }
            GCLog.d(TAG, "isSplitMode = $isSplitMode" + "  orientation = ${configuration.orientation}")
            return !isSplitMode && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
    /**
     * Follows TypedValue's conversion formulas. For example, 12pt at an xdpi of 432 gives 12 * 432
     * / 72 = 72px.
     */
    fun applyDimension(unit: Int, value: Float, metrics: DisplayMetrics): Float {
        when (unit) {
            TypedValue.COMPLEX_UNIT_PX -> return value
            TypedValue.COMPLEX_UNIT_DIP -> return value * metrics.density
            TypedValue.COMPLEX_UNIT_SP -> return value * metrics.scaledDensity
            TypedValue.COMPLEX_UNIT_PT -> return value * metrics.xdpi * (1.0f / 72)
            TypedValue.COMPLEX_UNIT_IN -> return value * metrics.xdpi
            TypedValue.COMPLEX_UNIT_MM -> return value * metrics.xdpi * (1.0f / 25.4f)
        }
        // Any unit not listed, such as a fraction unit, yields 0.
        return 0f
    }
    fun getDensity(context: Context): Float {
        val dm = context.resources.displayMetrics
        return dm.density
    }
    fun getDeviceType(): Int {
        return deviceType
    }
    /**
     * Uses 1024-based steps and two decimals with HALF_UP rounding. So 1023 gives "1023 B", 1536
     * gives "1.50 KB", and anything from 1 TB up stays in TB.
     */
    fun getFileSizeSum(size: Long): String {
        var bSize = BigDecimal(size)
        return when {
            bSize < KB -> "$bSize B"
            bSize < MB -> "${bSize.divide(KB, 2, RoundingMode.HALF_UP)} KB"
            bSize < GB -> "${bSize.divide(MB, 2, RoundingMode.HALF_UP)} MB"
            bSize < TB -> "${bSize.divide(GB, 2, RoundingMode.HALF_UP)} GB"
            else -> "${bSize.divide(TB, 2, RoundingMode.HALF_UP)} TB"
        }
    }
    /**
     * Reads the system font scale setting, falling back to 1.0 when it is absent.
     */
    fun getFontScale(): Float {
        val context = AppContext.appContext
        return Settings.System.getFloat(context.contentResolver, Settings.System.FONT_SCALE, 1.0f)
    }
    /**
     * Each call runs a fresh measure pass through measureView.
     */
    fun getMeasuredHeight(view: View): Int {
        return measureView(view)[1]
    }
    fun getMeasuredWidth(view: View): Int {
        return measureView(view)[0]
    }
    fun getPxFromDp(@DimenRes dimeId: Int): Int {
        return AppContext.appContext.resources.getDimensionPixelSize(dimeId)
    }
    /**
     * Before API 30, a landscape phone reporting 2400x1080 returns 1080, mirroring
     * getScreenHeight's swap so the pair stays consistent.
     */
    fun getRealScreenWidth(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            return windowMetrics.bounds.width()
        }
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        if (isLandscape(context) && deviceType == TYPE_PHONE) {
            if (dm.widthPixels > dm.heightPixels) {
                return dm.heightPixels
            }
        }
        return dm.widthPixels
    }
    /**
     * Integer division first: a width of 1080 with Size(16, 9) gives 1080 / 16 = 67, then 9 * 67 =
     * 603.
     */
    fun getScaleHeight(imageWidth: Int, suitableScale: Size): Int {
        val aWidth = imageWidth / suitableScale.width
        return suitableScale.height * aWidth
    }
    /**
     * Same pattern by height: 1280 with Size(3, 4) gives 1280 / 4 = 320, then 3 * 320 = 960.
     */
    fun getScaleWidth(imageHeight: Int, suitableScale: Size): Int {
        val aHeight = imageHeight / suitableScale.height
        return suitableScale.width * aHeight
    }

    /**
     * Uses resource display metrics with no window or orientation adjustment; a null context gives
     * 0.
     */
    fun getScreenHeightForImageDetailActivity(context: Context?): Int {
        return context?.resources?.displayMetrics?.heightPixels ?: 0
    }
    /**
     * Fills a Point from the default display's size.
     */
    fun getScreenSize(context: Context): Point {
        val outSize = Point()
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getSize(outSize)
        return outSize
    }
    fun getScreenWidthAct(activity: Activity): Int {
        return getScreenWidth(activity)
    }
    /**
     * Unlike getScreenWidth, no status bar height is removed here in landscape.
     */
    fun getScreenWidthForImageDetailActivity(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        var width = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            width = windowMetrics.bounds.width()
        } else {
            width = context.resources.displayMetrics.widthPixels
        }
        return width
    }
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        var statusHeight = -1
        val resourceId: Int = context.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        statusHeight = if (resourceId > 0) {
            context.resources
                .getDimensionPixelSize(resourceId)
        } else {
            -1
        }
        return statusHeight
    }
    /**
     * Maps a pixel size to a fixed ratio bucket; equal sides, including 0x0, return 1:1.
     */
    fun getSuitableScale(imageWidth: Int, imageHeight: Int): Size {
        if (imageWidth == imageHeight) {
            return Size(1, 1)
        }
        val widthHeightRatio: Float = (imageWidth.toFloat()) / imageHeight
        // For example, 1920x1080 has a ratio of 1.78 and gives 16:9. A height of 0 with a positive
        // width gives an infinite ratio, which also falls to 16:9.
        return if (imageWidth > imageHeight) {
            when {
                widthHeightRatio < 1.3888888f -> {
                    Size(1, 1)
                }
                else -> {
                    Size(16, 9)
                }
            }
        } else {
            // Portrait buckets are checked from narrowest up. For example, 1080x1440 has a ratio
            // of 0.75 and gives 3:4.
            when {
                widthHeightRatio < 0.6145834f -> Size(9, 16)
                widthHeightRatio < 0.7083334f -> Size(2, 3)
                widthHeightRatio < 0.875f -> Size(3, 4)
                else -> Size(1, 1)
            }
        }
    }

    fun visibleNavigationBarHeight(activity: Activity?): Int {
        return ImmersionBarUtils.getSafetyNavHeight(activity)
    }
    /**
     * A null activity gives 0. Non-Honor devices take the larger of two ImmersionBarUtils
     * measurements; Honor devices choose by SplitModeUtil window state.
     */
    fun getVisibleNavigationBarHeight(activity: Activity?): Int {
        if (activity == null) return 0
        if (!DeviceUtils.isHonorDevice()) {
            val activityHeight = ImmersionBarUtils.getOtherDeviceNavigationBarHeight(activity)
            val activityHeight2 = visibleNavigationBarHeight(activity)
            GCLog.d(TAG, "activityHeight = $activityHeight" + "  activityHeight2 = $activityHeight2")
            return if (activityHeight < activityHeight2) activityHeight2 else activityHeight
        }
        val socWindow = SplitModeUtil.getWindowState(activity)
        val visibleNavigationBarHeight = visibleNavigationBarHeight(activity)
        // 按窗口状态决定底部导航栏占位高度
        return when (socWindow) {
            // These window states reserve no bottom navigation space.
            2, 1005 -> 0
            1002, 1009, 1010 -> 0
            // Device type 0 and vertical inward-fold devices get 0. Type 1 prefers the
            // activity-based tablet height and uses the version-based height when that is null;
            // other types use the version-based height directly.
            1001, 1011 -> {
                if (HonorDeviceUtils.getDeviceType() != 0 && !FoldScreenManagerExManager.isVerticalInWardFoldDevice()) {
                    if (HonorDeviceUtils.getDeviceType() == 1) {
                        val tblBottomNavHeight =
                            SplitModeUtil.getTabletBottomNavHeight(activity, visibleNavigationBarHeight)
                        tblBottomNavHeight ?: SplitModeUtil.getTabletBottomNavHeightByVersion(
                            visibleNavigationBarHeight
                        )
                    } else {
                        SplitModeUtil.getTabletBottomNavHeightByVersion(
                            visibleNavigationBarHeight
                        )
                    }
                } else {
                    0
                }
            }
            // Same tablet logic as above, but without the device type 0 or fold checks, so type 0
            // also gets the version-based height.
            1012 -> {
                if (HonorDeviceUtils.getDeviceType() == 1) {
                    val tblBottomNavHeight =
                        SplitModeUtil.getTabletBottomNavHeight(activity, visibleNavigationBarHeight)
                    tblBottomNavHeight ?: SplitModeUtil.getTabletBottomNavHeightByVersion(
                        visibleNavigationBarHeight
                    )
                } else {
                    SplitModeUtil.getTabletBottomNavHeightByVersion(
                        visibleNavigationBarHeight
                    )
                }
            }
            else -> {
                // Any other state uses the plain safety navigation height.
                visibleNavigationBarHeight(activity)
            }
        }
    }

    fun hasVisibleNavigationBar(context: Context): Boolean {
        return ImmersionBarUtils.hasNavigationBar(context)
    }

    /**
     * True only when the secure setting equals 1. A missing setting reads as 0, giving false.
     */
    fun isGestureNavigation(context: Context): Boolean {
        try {
            val navBarMode = Settings.Secure.getInt(
                context.contentResolver,
                SECURE_GESTURE_NAVIGATION_KEY,
                0
            )
            GCLog.d(TAG, "isGestureNavigation navBarMode: $navBarMode")
            return navBarMode == GESTURE_NAVIGATION_MODE
        } catch (exception: Throwable) {
            LogRegistryHelper.logError("isGestureNavigation exception -> ", exception.message, TAG)
        }
        return false
    }
    /**
     * Uses the stored deviceType rather than querying the device; split mode is checked either
     * way.
     */
    fun isPadAndSplitMode(activity: Activity): Boolean {
        val isPadMode = deviceType == TYPE_TABLET
        val isSplitMode = SplitModeUtil.isSplitMode(activity)
        return isPadMode && isSplitMode
    }
    /**
     * Returns [width, height] after calling measure on the view itself. A view with no layout
     * params is measured as MATCH_PARENT by WRAP_CONTENT.
     */
    fun measureView(view: View): IntArray {
        var lp = view.layoutParams
        if (lp == null) {
            lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // A parent spec of 0 is UNSPECIFIED with size 0. A positive layout width therefore becomes
        // an exact width, while MATCH_PARENT and WRAP_CONTENT leave the width unconstrained.
        val widthSpec = ViewGroup.getChildMeasureSpec(0, 0, lp.width)
        val lpHeight = lp.height
        val heightSpec: Int
        // Only a fixed positive height is imposed; otherwise the view reports its natural height.
        heightSpec = if (lpHeight > 0) {
            View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        view.measure(widthSpec, heightSpec)
        return intArrayOf(view.measuredWidth, view.measuredHeight)
    }
    fun px2dp(context: Context, pxValue: Int): Int = px2dp(context, pxValue.toFloat())

    /**
     * Adding 0.5 then truncating rounds positive values to the nearest dp. For example, 100px at
     * density 2.75 gives 36.36 + 0.5, which truncates to 36.
     */
    fun px2dp(context: Context, pxValue: Float): Int {
        val scale = context.applicationContext.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }
    /**
     * Divides by scaledDensity, so the user's font scale affects the result.
     */
    fun px2sp(context: Context, pxValue: Float): Int {
        val fontScale = context.applicationContext.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }
    fun setDeviceType(type: Int) {
        deviceType = type
    }
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.applicationContext.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }
}
