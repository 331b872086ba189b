/*
 * Works out where the current activity's window sits in split screen and turns that into an
 * integer UI type, then uses the type to decide how tall a bottom navigation area should be.
 * getWindowState first reduces the activity to MODE_NONE, MODE_SMALL (freeform) or MODE_SPLIT.
 * Only the split case goes further: it picks a path by device type, either the
 * window-mode-and-rotation path or the decorView-coordinate path used for folds. Callers then pass
 * the resulting code to resetBottomNav, which returns 0, keeps the given height, or compares
 * screen and window heights. Nothing is cached, so every call reads the live window, display and
 * device helpers, and results follow rotation and fold changes.
 */
package com.hihonor.gamecenter.compat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.Surface
import android.view.WindowManager
import com.hihonor.base_logger.GCLog

/**
 * 多窗模式工具类
 */
object SplitModeUtil {

    private const val TAG: String = "SplitModeUtil"

    /**
     * 分屏左侧窗口UI效果
     */
    const val TYPE_MULTI_WINDOWING_MODE_PRIMARY_LEFT = 1001


    /**
     * 分屏上侧窗口UI效果
     */
    const val TYPE_MULTI_WINDOWING_MODE_PRIMARY_UPPER = 1002


    /**
     * 分屏下侧展开窗口UI效果
     */
    const val TYPE_FOLD_OPEN_BELOW = 1004


    /**
     * 分屏上侧合拢窗口UI效果
     */
    const val TYPE_FOLD_CLOSE_UPPER = 1005


    /**
     * 分屏下侧合拢窗口UI效果
     */
    const val TYPE_FOLD_CLOSE_BELOW = 1006


    /**
     * 分屏上侧展开窗口UI效果
     */
    const val TYPE_FOLD_OPEN_UPPER = 1003


    /**
     * 分屏左侧展开窗口UI效果
     */
    const val TYPE_FOLD_OPEN_LEFT = 1007


    /**
     * 分屏右侧展开窗口UI效果
     */
    const val TYPE_FOLD_OPEN_RIGHT = 1008


    /**
     * 小分屏左上侧合拢窗口UI效果
     */
    const val TYPE_FOLD_CLOSE_LEFT = 1009


    /**
     * 小分屏右下侧合拢窗口UI效果
     */
    const val TYPE_FOLD_CLOSE_RIGHT = 1010


    /**
     * 分屏右侧窗口UI效果
     */
    const val TYPE_MULTI_WINDOWING_MODE_SECONDARY_RIGHT = 1011


    /**
     * 分屏下侧窗口UI效果
     */
    const val TYPE_MULTI_WINDOWING_MODE_SECONDARY_BELOW = 1012


    /**
     * 小分屏UI效果
     */
    const val TYPE_LEFT_OR_UPPER = 100


    /**
     * 小分屏UI效果，横屏展示
     */
    const val TYPE_RIGHT_OR_BELOW = 101

    /**
     * 全屏模式
     */
    const val MODE_NONE: Int = 3

    /**
     * 分屏/EMUI子父窗口/小分屏模式
     */
    const val MODE_SPLIT: Int = 1

    /**
     * 手机/平板 子父窗口展示模式
     */
    const val MODE_SMALL: Int = 2
    /**
     * Returned in place of a UI type when the window mode or device type matches no case;
     * resetBottomNav has no branch for it, so it keeps the height unchanged.
     */
    const val Error: Int = 500

    /**
     * 以decorView的坐标为判断依据，判断小分屏左右侧显示样式
     * @param activity 对应context
     * @return Int表达对应的ui效果类型
     */
    private fun applyStateWithFold(activity: Activity): Int {
        // Screen position of the decorView's top-left corner. An x of 0 means the window touches
        // the left edge and a y of 0 the top edge; that is the only positional test made. For
        // example, a window starting at x=1200 is classed as the right side.
        val anchorLoc = IntArray(2)
        activity.window.decorView.getLocationOnScreen(anchorLoc)
        GCLog.i(TAG, "anchorLoc:${anchorLoc[0]},${anchorLoc[1]}")
        val x = anchorLoc[0]
        val y = anchorLoc[1]
        val rotation = activity.windowManager.defaultDisplay.rotation
        // Any rotation other than 0 (90, 180 or 270) is handled as landscape.
        if (rotation != Surface.ROTATION_0) {
            // In fold display mode 1 the side comes from x alone, and the portrait branch repeats
            // the same test.
            if (HonorDeviceUtils.getFoldDisplayMode() == 1) {
                GCLog.i(TAG, "Fold open， left right")
                return if (x == 0) {
                    GCLog.i(TAG, "App in left")
                    TYPE_FOLD_OPEN_LEFT
                } else {
                    GCLog.i(TAG, "App in Right")
                    TYPE_FOLD_OPEN_RIGHT
                }
            }
            GCLog.i(TAG, "Fold close，Landscape")
            // In landscape outside mode 1, left or right is also decided by x; y is never read
            // here.
            return if (x == 0) {
                GCLog.i(TAG, "App in left")
                TYPE_FOLD_CLOSE_LEFT
            } else {
                GCLog.i(TAG, "App in Right")
                TYPE_FOLD_CLOSE_RIGHT
            }
        } else {
            if (HonorDeviceUtils.getFoldDisplayMode() == 1) {
                GCLog.i(TAG, "Fold open， left right")
                return if (x == 0) {
                    GCLog.i(TAG, "App in left")
                    TYPE_FOLD_OPEN_LEFT
                } else {
                    GCLog.i(TAG, "App in Right")
                    TYPE_FOLD_OPEN_RIGHT
                }
            }
            GCLog.i(TAG, "Fold close， Portrait")
            // In portrait outside mode 1 the split is stacked, so y decides: y of 0 is the upper
            // window and any other value is the lower one.
            return if (y == 0) {
                GCLog.i(TAG, "App in upper")
                TYPE_FOLD_CLOSE_UPPER
            } else {
                GCLog.i(TAG, "App in below")
                TYPE_FOLD_CLOSE_BELOW
            }
        }
    }

    /**
     * @param activity 对应context
     * @return Int对应左右或者上下两侧
     */
    private fun applyStateWithPhoneAndTablet(activity: Activity): Int {
        // The side comes from the primary or secondary window mode, not from coordinates. Rotation
        // only decides whether the pair is read as left/right (rotated) or upper/lower (rotation
        // 0).
        val windowMode = ActivityManagerCompat.getWindowMode(activity)
        if (windowMode == ActivityManagerCompat.MULTI_WINDOWING_MODE_PRIMARY) {
            val value: Int = if (activity.windowManager.defaultDisplay.rotation != Surface.ROTATION_0) {
                GCLog.i(TAG, "App in left")
                TYPE_MULTI_WINDOWING_MODE_PRIMARY_LEFT
            } else {
                GCLog.i(TAG, "App in upper")
                TYPE_MULTI_WINDOWING_MODE_PRIMARY_UPPER
            }
            return value
        } else if (windowMode == ActivityManagerCompat.MULTI_WINDOWING_MODE_SECONDARY) {
            val value: Int = if (activity.windowManager.defaultDisplay.rotation != Surface.ROTATION_0) {
                GCLog.i(TAG, "App in right")
                TYPE_MULTI_WINDOWING_MODE_SECONDARY_RIGHT
            } else {
                GCLog.i(TAG, "App in below")
                TYPE_MULTI_WINDOWING_MODE_SECONDARY_BELOW
            }
            return value
        }
        // Any other window mode, freeform for example, falls through to Error.
        GCLog.e(TAG, "applyStateWithPhoneAndTablet Error")
        return Error
    }

    /**
     * Collapses the activity into three modes. Null or not in multi-window gives MODE_NONE, the
     * freeform window mode gives MODE_SMALL, and every other multi-window mode gives MODE_SPLIT.
     * isInMultiWindowMode needs API 24, hence the lint suppression.
     */
    @SuppressLint("NewApi")
    private fun getWindowMode(activity: Activity?): Int {
        if (activity == null || !activity.isInMultiWindowMode) {
            return MODE_NONE
        }
        return if (ActivityManagerCompat.getWindowMode(activity)
            == ActivityManagerCompat.MULTI_WINDOWING_MODE_FREEFORM) {
            MODE_SMALL
        } else {
            MODE_SPLIT
        }
    }

    private fun isWindowType(windowType: Int): Boolean {
        return windowType == MODE_SMALL ||
                windowType == TYPE_FOLD_OPEN_UPPER ||
                windowType == TYPE_FOLD_CLOSE_UPPER
    }

    /**
     * 获取屏幕高度(px)
     */
    fun getScreenHeight(context: Context): Int {
        // Measures the whole display rather than this window, which is what lets
        // getTabletBottomNavHeight tell a shortened window apart.
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // From API 30 the height is taken from the maximum window metrics. Older releases use the
        // deprecated display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return windowManager.maximumWindowMetrics.bounds.height()
        } else {
            val outMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(outMetrics)
            return outMetrics.heightPixels
        }
    }

    /**
     * Returns null while the decorView has no height yet (not laid out), so callers can fall back
     * to the API-level rule. Returns 0 when the screen is taller than the window, and the given
     * height otherwise. Example: screen 2560 with decorView 1280 gives 0; decorView 2560 gives
     * height.
     */
    fun getTabletBottomNavHeight(activity: Activity, height: Int): Int? {
        val screenHeight = getScreenHeight(activity)
        val decorViewHeight = activity.window.decorView.height
        GCLog.i(
            TAG,
            "getTabletBottomNavHeight() screenHeight:$screenHeight  decorViewHeight:$decorViewHeight"
        )
        return when {
            decorViewHeight == 0 -> {
                // decorView高度为0时无法判断
                null
            }
            screenHeight > decorViewHeight -> {
                0
            }
            else -> height
        }
    }

    // API 34以下返回0
    fun getTabletBottomNavHeightByVersion(height: Int): Int {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) 0 else height
    }

    /**
     * 获取相对于屏幕的窗口状态
     */
    fun getWindowState(activity: Activity?): Int {
        // MODE_NONE is returned for a null activity and for fullscreen, and MODE_SMALL passes
        // through unchanged. Only MODE_SPLIT is refined into a TYPE_ code, or into Error for an
        // unknown device type.
        var windowState = MODE_NONE
        if (activity == null) {
            return windowState
        }
        val windowType = getWindowMode(activity)
        if (windowType == MODE_SPLIT) {
            // Device types 0 and 1 take the window-mode path; type 2 takes the coordinate path.
            windowState = when (HonorDeviceUtils.getDeviceType()) {
                0, 1 -> applyStateWithPhoneAndTablet(
                    activity)
                2 -> {
                    // 竖向内折设备按手机/平板处理
                    if (FoldScreenManagerExManager.isVerticalInWardFoldDevice()) {
                        applyStateWithPhoneAndTablet(activity)
                    } else {
                        applyStateWithFold(activity)
                    }
                }
                else -> {
                    GCLog.e(TAG, "applyWindowState Error")
                    Error
                }
            }
        } else if (MODE_SMALL == windowType) {
            windowState = MODE_SMALL
        }
        return windowState
    }

    /**
     * 当前页面是分屏模式
     * @param activity context
     * @return 布尔值，true表示是分屏模式
     */
    @SuppressLint("NewApi")
    fun isSplitMode(activity: Activity?): Boolean {
        return getWindowMode(activity) == MODE_SPLIT
    }

    /**
     * 处理底下bottomNavigation高度, 导航条高度的处理
     */
    fun resetBottomNav(context: Activity, windowType: Int, height: Int): Int {
        GCLog.i(
            TAG,
            "windowType: $windowType, height: $height"
        )
        // Small windows, the closed upper fold, both closed side folds and the primary upper split
        // all get 0. MODE_NONE, Error, the open fold types and the closed lower fold hit else and
        // keep the height.
        return when (windowType) {
            MODE_SMALL,
            TYPE_FOLD_CLOSE_UPPER,
            TYPE_FOLD_CLOSE_LEFT,
            TYPE_FOLD_CLOSE_RIGHT -> 0

            // For a left/right split, device type 0 and vertical inward folds get 0. Type 1 uses
            // the decorView height check and falls back to the API-level rule when that returns
            // null; other types use the API-level rule alone.
            TYPE_MULTI_WINDOWING_MODE_PRIMARY_LEFT,
            TYPE_MULTI_WINDOWING_MODE_SECONDARY_RIGHT ->
                if (HonorDeviceUtils.getDeviceType() == 0 ||
                    FoldScreenManagerExManager.isVerticalInWardFoldDevice()) 0 else {
                    if (HonorDeviceUtils.getDeviceType() == 1) {
                        getTabletBottomNavHeight(context, height) ?: getTabletBottomNavHeightByVersion(height)
                    } else {
                        getTabletBottomNavHeightByVersion(height)
                    }
                }

            TYPE_MULTI_WINDOWING_MODE_PRIMARY_UPPER -> 0

            // Same type-1 check and fallback as above, without the type-0 shortcut. For example, a
            // type-0 device on API 33 gets 0, and on API 34 it gets the full height.
            TYPE_MULTI_WINDOWING_MODE_SECONDARY_BELOW ->
                if (HonorDeviceUtils.getDeviceType() == 1) {
                    getTabletBottomNavHeight(context, height) ?: getTabletBottomNavHeightByVersion(height)
                } else {
                    getTabletBottomNavHeightByVersion(height)
                }

            else -> height
        }
    }
}
