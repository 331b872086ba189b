/*
 * Pads or offsets views by the side region widths read from DisplaySideRegionCompat and picks the
 * activity orientation from the device type. The side widths are read fresh on each call and
 * clamped at zero, so negative values add nothing. The padding helpers all end in
 * regionCompatWithPadding, while adaptLayout sets margins instead.
 */
package com.hihonor.gamecenter.bu_base.uitls

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import com.hihonor.gamecenter.bu_base.mvvm.activity.DisplaySideRegionCompat
import com.hihonor.gamecenter.compat.HonorDeviceUtils

/**
 * 曲面屏两侧区域（DisplaySideRegionCompat 读取的宽度）与屏幕方向的适配
 */
object DeviceCompatUtils {

    enum class LayoutType {
        FrameLayout,
        ConstraintLayout
    }

    private val sideStart: Int
        get() = DisplaySideRegionCompat.mPaddingStart.coerceAtLeast(0)

    private val sideEnd: Int
        get() = DisplaySideRegionCompat.mPaddingEnd.coerceAtLeast(0)

    /**
     * 两侧区域宽度作为内边距，start/end 为额外的内边距
     */
    fun regionCompatWithPadding(view: View?, start: Int, end: Int) {
        view ?: return
        // Start and end padding are replaced, not added to: with a side width of 24 px and start
        // 8, the start padding becomes 32 whatever it was before; top and bottom stay as they are.
        view.setPaddingRelative(start + sideStart, view.paddingTop, end + sideEnd, view.paddingBottom)
    }

    fun regionCompat(view: View?) {
        regionCompatWithPadding(view, 0, 0)
    }

    fun adaptView(view: View?) {
        regionCompat(view)
    }

    fun adjustLayout(view: View?) {
        regionCompat(view)
    }

    fun adjustRecyclerView(view: View?) {
        regionCompat(view)
    }

    /**
     * 两侧区域宽度作为外边距，布局参数是 [type] 对应父布局的 MarginLayoutParams
     */
    fun adaptLayout(view: View?, type: LayoutType) {
        // A null view, or layout params without margins, leaves the view untouched.
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.marginStart = sideStart
        params.marginEnd = sideEnd
        view.layoutParams = params
    }

    /**
     * 手机与折叠屏外屏固定竖屏，平板与折叠屏展开态跟随系统
     */
    fun compatRequestedOrientation(activity: Activity) {
        val deviceType = HonorDeviceUtils.getDeviceType()
        val isPortraitOnly = deviceType == HonorDeviceUtils.TYPE_PHONE ||
            (deviceType == HonorDeviceUtils.TYPE_FOLD &&
                HonorDeviceUtils.getFoldDisplayMode() == HonorDeviceUtils.DISPLAY_MODE_MAIN)
        val orientation = if (isPortraitOnly) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        // Writes only on change, so a repeat call with the same device state does nothing.
        if (activity.requestedOrientation != orientation) {
            activity.requestedOrientation = orientation
        }
    }
}
