/*
 * Wraps fold-screen queries on HwFoldScreenManagerEx so that no throwable reaches callers. Each
 * failure is passed through MiscHelperUtils.unwrapResultException and logged, and a fallback is
 * returned instead: display mode 0, not foldable, or not a vertical inward fold. Only the
 * foldability answer is cached.
 */
package com.hihonor.gamecenter.gamesdk.sdk.proxy.utils

import com.hihonor.android.fsm.HwFoldScreenManagerEx
import com.hihonor.gamecenter.gamesdk.sdk.proxy.logger.GcpLogger
import unnamed.MiscHelperUtils

object FoldScreenManagerExManager2 {
    private var cachedFoldable: Boolean? = null
    /**
     * Fallback display mode that getFoldDisplayMode returns when the real query fails; it is 0.
     */
    fun getUnknownDisplayMode(): Int {
        return try {
            0
        } catch (e: Throwable) {
            val cause = MiscHelperUtils.unwrapResultException(e)
            // Logs only when unwrapping yields a non-null cause. The fallback is returned either
            // way.
            cause?.let<Throwable, Unit> { GcpLogger.logError("FoldScreenManagerExManager", "getDisplayModeUnknown error ${cause.message}") }
            0
        }
    }

    fun getFoldDisplayMode(): Int {
        return try {
            HwFoldScreenManagerEx.getDisplayMode()
        } catch (e: Throwable) {
            val cause = MiscHelperUtils.unwrapResultException(e)
            cause?.let<Throwable, Unit> { GcpLogger.logError("FoldScreenManagerExManager", "getFoldDisplayMode error ${cause.message}") }
            getUnknownDisplayMode()
        }
    }

    fun isFoldable(): Boolean {
        // The first result is stored, including false after a failure, so the device is queried at
        // most once for the life of this object.
        if (cachedFoldable == null) {
            try {
                cachedFoldable = HwFoldScreenManagerEx.isFoldable()
            } catch (e: Throwable) {
                val cause = MiscHelperUtils.unwrapResultException(e)
                cause?.let<Throwable, Unit> { GcpLogger.logError("FoldScreenManagerExManager", "isFoldable error ${cause.message}") }
                cachedFoldable = false;
            }
        }
        return cachedFoldable ?: false
    }

    fun isVerticalInwardFoldDevice(): Boolean {
        return try {
            HwFoldScreenManagerEx.isVerticalInwardFoldDevice()
        } catch (e: Throwable) {
            val cause = MiscHelperUtils.unwrapResultException(e)
            cause?.let<Throwable, Unit> { GcpLogger.logError("FoldScreenManagerExManager","FoldScreenManagerExManager isVerticalInWardFoldDevice() error $cause") }
            false
        }
    }

}
