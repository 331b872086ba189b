package com.hihonor.cloudservice.distribute.system.compat.android.view

import android.view.Window
import android.view.WindowInsets
import com.hihonor.android.view.WindowManagerEx.LayoutParamsEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog
import unnamed.LogRegistryHelper

/**
 * 基于[com.hihonor.android.view.DisplaySideRegionEx]封装的一些兼容方案
 *
 */
object DisplaySideRegionCompat {
    private const val TAG = "DisplaySideRegionCompat"

    /**
     * -1 means not measured yet, or measuring failed. These stay -1 until the delayed read in
     * initEx gets insets.
     */
    var paddingStart = -1
    var paddingEnd = -1

    /**
     * Set the split-screen mode on the left and right sides in Status bar of the current device.
     * @param window Window
     */
    fun initEx(window: Window) {
        // If setting the side mode fails, no delayed read is scheduled and the cached paddings
        // keep their earlier values.
        try {
            val layoutParams = window.attributes
            LayoutParamsEx(layoutParams).setDisplaySideMode(1)
        } catch (e: Throwable) {
            SystemCompatLog.e(TAG, "setDisplaySideMode error")
            return
        }
        // rootWindowInsets is null until the decor view is attached, so the read waits 200 ms. If
        // insets are still null then, the cache is left unchanged.
        window.decorView.postDelayed({
            // Cache padding from window
            val rootWindowInsets = window.decorView.rootWindowInsets
            if (rootWindowInsets != null) {
                // Either value can be -1 when its own read fails.
                paddingStart = getLeftSideWidth(rootWindowInsets)
                paddingEnd = getRightSideWidth(rootWindowInsets)
            }
        }, 200)
    }

    /**
     * Gets the left side of the split-screen mode on the current device.
     * @param insets WindowInsets
     * @return width int
     */
    fun getLeftSideWidth(insets: WindowInsets): Int {
        return try {
            val displaySideRegionDisplaySide = LayoutParamsEx.getDisplaySideRegion(insets)
            // side index 0: left
            val width = displaySideRegionDisplaySide.getSideWidth(0)
            SystemCompatLog.i(TAG, "getLeftSideWidth : $width")
            width
        } catch (e: Throwable) {
            // -1 on any failure, the same sentinel the cached paddings use.
            LogRegistryHelper.logThrowableCompat("getLeftSideWidth error ", e, SystemCompatLog, TAG)
            -1
        }
    }

    /**
     * Gets the right side of the split-screen mode on the current device.
     * @param insets WindowInsets
     * @return width int
     */
    fun getRightSideWidth(insets: WindowInsets): Int {
        return try {
            val displaySideRegionDisplaySide = LayoutParamsEx.getDisplaySideRegion(insets)
            // side index 2: right
            val width = displaySideRegionDisplaySide.getSideWidth(2)
            SystemCompatLog.i(TAG, "getRightSideWidth : $width")
            width
        } catch (e: Throwable) {
            LogRegistryHelper.logThrowableCompat("getRightSideWidth error ", e, SystemCompatLog, TAG)
            -1
        }
    }
}
