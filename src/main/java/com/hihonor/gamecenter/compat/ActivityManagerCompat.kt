/*
 * Reads an Activity's window mode through the vendor ActivityManagerEx API and turns it into a
 * plain Int or Boolean. Both methods log any Throwable under TAG and return a fallback, so devices
 * without that API never see the exception.
 */
package com.hihonor.gamecenter.compat

import android.app.Activity
import com.hihonor.android.app.ActivityManagerEx
import kotlin.jvm.JvmStatic
import unnamed.LogRegistryHelper.Companion.logErrorThrowable

/**
 * 兼容Activity Manager所有版本
 *
 */
object ActivityManagerCompat {
    private const val TAG = "ActivityManagerCompat"

    // 多窗口模式
    val MULTI_WINDOWING_MODE_PRIMARY: Int
        get() = 100

    // 多窗口模式全屏模式副屏
    @JvmStatic
    val MULTI_WINDOWING_MODE_SECONDARY: Int
        get() = 101

    // 多窗口模式自由模式（平板悬浮）
    @JvmStatic
    val MULTI_WINDOWING_MODE_FREEFORM: Int
        get() = 102


    /**
     * 获取Activity当前的窗口模式，获取失败时返回-1
     */
    @JvmStatic
    fun getWindowMode(activity: Activity): Int {
        var windowModeState = -1
        try {
            windowModeState = ActivityManagerEx.getActivityWindowMode(activity)
        } catch (t: Throwable) {
            logErrorThrowable("getWindowMode honor, error ", t, TAG)
        }
        return windowModeState
    }

    @JvmStatic
    fun isMultiWindowMode(activity: Activity):Boolean {
        // Only the freeform value 102 counts as multi-window here, so the primary and secondary
        // modes give false, as does any failure.
        var isMultiWindowMode = false
        try {
            isMultiWindowMode =
                ActivityManagerEx.getActivityWindowMode(activity) == MULTI_WINDOWING_MODE_FREEFORM
        } catch (t: Throwable) {
            logErrorThrowable("isMultiWindowMode honor, error ", t, TAG)
        }
        return isMultiWindowMode
    }
}
