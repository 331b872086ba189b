/*
 * Wraps the platform's fold-screen queries so that no call throws. Any Throwable from the platform
 * class is caught by runCatching, logged, and replaced by a fallback. The mode getters supply the
 * fixed values 0, 1 and 2 that a getDisplayMode result can be compared with.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.fsm

import com.hihonor.android.fsm.HwFoldScreenManagerEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog

/**
 * 折叠屏兼容类
 *
 */
object FoldScreenManagerCompat {
    private const val TAG = "FoldScreenManagerCompat"

    /**
     * 获取当前屏幕显示模式
     *
     *@param def 兜底默认值
     */
    fun getDisplayMode(def: Int): Int = kotlin.runCatching {
        // If this call fails, the caller's def is returned. For example, passing the unknown value
        // 0 makes a failure read as an unknown mode.
        HwFoldScreenManagerEx.getDisplayMode()
    }.getOrElse { t ->
        SystemCompatLog.e(TAG, "isFullDisplayMode error " + t.message)
        def
    }

    /**
     * 全屏幕模式
     */
    fun getFullDisplayModeValue(): Int = kotlin.runCatching {
        // Gives 1 on both paths, so the full-screen value is always 1. Main mode is likewise 2 and
        // unknown mode is 0.
        1
    }.getOrElse { t ->
        SystemCompatLog.e(TAG, "getMainDisplayModeValue error " + t.message)
        1
    }

    /**
     * 主屏幕模式
     */
    fun getMainDisplayModeValue(): Int = kotlin.runCatching {
        2
    }.getOrElse { t ->
        SystemCompatLog.e(TAG, "getMainDisplayModeValue error " + t.message)
        2
    }

    /**
     * 未知模式
     */
    fun getUnknownDisplayModeValue(): Int = kotlin.runCatching {
        0
    }.getOrElse { t ->
        SystemCompatLog.e(TAG, "getMainDisplayModeValue error " + t.message)
        0
    }

    /**
     * true设备支持多屏折叠；
     * false设备不支持多屏折叠
     */
    fun isFoldable() = kotlin.runCatching {
        // Any failure reads as false, so the device is treated as not foldable.
        HwFoldScreenManagerEx.isFoldable()
    }.getOrElse {
        SystemCompatLog.e(TAG, "isFoldable error " + it.message)
        false
    }

    /**
     * 是否为内折叠屏
     */
    fun isVerticalInWardFoldDevice(): Boolean = kotlin.runCatching {
        // Like isFoldable, any failure yields false.
        HwFoldScreenManagerEx.isVerticalInwardFoldDevice()
    }.getOrElse {
        SystemCompatLog.e(TAG, "VerticalInWardFoldDevice error " + it.message)
        false
    }
}
