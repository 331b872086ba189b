/*
 * Switches a window into a display side mode through the platform window extension and stores the
 * widths of its left and right side regions as shared start and end paddings. initEx sets the mode
 * first and returns without measuring if that call throws. Otherwise it reads both widths from the
 * decor view's root insets in a posted task. The paddings stay -1 until that task runs, and the
 * first read that finds insets posts a side_region_init_success event so listeners can pick up the
 * values.
 */
package com.hihonor.gamecenter.bu_base.mvvm.activity

import android.view.Window
import android.view.WindowInsets
import com.hihonor.android.view.WindowManagerEx
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.com_eventbus.XEventBus

object DisplaySideRegionCompat {


    private const val TAG = "DisplaySideRegionCompat"

    /**
     * Returned when no side region is reported or reading it throws; it equals the value both
     * paddings start with.
     */
    const val DEFAULT_W: Int = -1
    private const val DELAY_TIME = 0L

    var mPaddingStart = -1
    var mPaddingEnd = -1

    private var mIsInit = false


    private fun getLeftSideWidth(
        insets: WindowInsets
    ): Int {
        // Stays DEFAULT_W when getDisplaySideRegion returns null, because the apply block is then
        // skipped.
        var leftWidth = DEFAULT_W
        try {
            WindowManagerEx.LayoutParamsEx.getDisplaySideRegion(insets)
                ?.apply {
                    leftWidth = getSideWidth(0)
                }
            GCLog.d(TAG, "getLeftSideWidth : $leftWidth")
        } catch (throwable: Throwable) {
            leftWidth = DEFAULT_W
            GCLog.e(TAG, "getLeftSideWidth error")
        }
        return leftWidth
    }

    private fun getRightSideWidth(
        insets: WindowInsets
    ): Int {
        var rightWidth = DEFAULT_W
        try {
            WindowManagerEx.LayoutParamsEx.getDisplaySideRegion(insets)
                ?.apply {
                    rightWidth = getSideWidth(2)
                }
            GCLog.d(TAG, "getRightSideWidth : $rightWidth")
        } catch (throwable: Throwable) {
            rightWidth = DEFAULT_W
            GCLog.e(TAG, "getRightSideWidth error")
        }
        return rightWidth
    }


    fun initEx(window: Window) {
        GCLog.d(TAG, "initEx paddingStart:$mPaddingStart,paddingEnd:$mPaddingEnd")
        try {
            WindowManagerEx.LayoutParamsEx(window.attributes)
                .setDisplaySideMode(1)
        } catch (throwable: Throwable) {
            GCLog.e(TAG, "setDisplaySideMode error")
            return
        }
        // Read the side widths once the decor view has its window insets
        window.decorView.post {
            // If the insets are null, nothing is updated and mIsInit stays false, so a later call
            // can still post the event.
            window.decorView.rootWindowInsets?.also { insets ->
                mPaddingStart = getLeftSideWidth(insets)
                mPaddingEnd = getRightSideWidth(insets)
                GCLog.d(
                    TAG,
                    "paddingStart:$mPaddingStart,paddingEnd:$mPaddingEnd"
                )
                // Only the first successful read posts the event; later initEx calls update the
                // paddings without notifying.
                if (!mIsInit) {
                    XEventBus.post(
                        "side_region_init_success", ""
                    )
                }
                mIsInit = true
            }
        }
    }


}
