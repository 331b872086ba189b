/*
 * Wraps HwFoldScreenManagerEx fold-screen queries, logging under TAG and returning defaults when
 * the vendor call throws: 0 for the display mode and false for the checks. The display-mode
 * getters return the fixed local constants 0, 1 and 2 rather than reading them from the vendor
 * class. Only isFoldable caches its answer, and the inward-fold checks query the vendor API on
 * every call.
 */
package com.hihonor.gamecenter.compat

import com.hihonor.android.fsm.HwFoldScreenManagerEx
import unnamed.LogRegistryHelper.Companion.logError
import unnamed.LogRegistryHelper.Companion.logErrorThrowable

object FoldScreenManagerExManager {
    private const val TAG = "FoldScreenManagerExManager"

    /**
     * Null means the device has not been queried yet. After the first isFoldable call it holds
     * true or false for the life of the process.
     */
    private var isFoldableDevice: Boolean? = null
    private const val DISPLAY_MODE_UNKNOWN = 0
    private const val DISPLAY_MODE_FULL = 1
    private const val DISPLAY_MODE_MAIN = 2

    /**
     * The runCatching wraps a constant, so this returns DISPLAY_MODE_FULL (1) in every case.
     */
    fun getDisplayModeFull(): Int {
        val fail =
            runCatching { DISPLAY_MODE_FULL }.exceptionOrNull()
        if (fail != null) {
            logError("getDisplayModeUnknown error ", fail.message, TAG)
        }
        return DISPLAY_MODE_FULL
    }

    fun getDisplayModeMain(): Int {
        val result = runCatching {
            DISPLAY_MODE_MAIN
        }
        val fail = result.exceptionOrNull()
        if (fail != null) {
            logError("getDisplayModeUnknown error ", fail.message, TAG)
        }
        return result.getOrDefault(DISPLAY_MODE_MAIN)
    }

    fun getDisplayModeUnknown(): Int {
        val result = runCatching {
            DISPLAY_MODE_UNKNOWN
        }
        val fail = result.exceptionOrNull()
        if (fail != null) {
            logError("getDisplayModeUnknown error ", fail.message, TAG)
        }
        return result.getOrDefault(DISPLAY_MODE_UNKNOWN)
    }

    fun getFoldDisplayMode(): Int {
        val result = runCatching {
            HwFoldScreenManagerEx.getDisplayMode()
        }
        val fail = result.exceptionOrNull()
        if (fail != null) {
            logError("getFoldDisplayMode error ", fail.message, TAG)
        }
        // The fallback getDisplayModeUnknown() gives 0 and is evaluated even when the call
        // succeeds.
        return result.getOrDefault(getDisplayModeUnknown())
    }

    fun isFoldable(): Boolean {
        if (isFoldableDevice == null) {
            val result = runCatching {
                HwFoldScreenManagerEx.isFoldable()
            }
            val fail = result.exceptionOrNull()
            if (fail != null) {
                logError("isFoldable error ", fail.message, TAG)
            }
            // A throwing vendor call is cached as false too, so it is never retried.
            isFoldableDevice = result.getOrDefault(false)
        }
        return isFoldableDevice ?: false
    }

    /**
     * Not cached: each call queries the vendor API, logs the full Throwable on failure and returns
     * false.
     */
    fun isInwardFoldDevice(): Boolean {
        val result = runCatching {
            HwFoldScreenManagerEx.isInwardFoldDevice()
        }
        val fail = result.exceptionOrNull()
        if (fail != null) {
            logErrorThrowable("FoldScreenManagerExManager isInwardFoldDevice() error ", fail, TAG)
        }
        return result.getOrDefault(false)
    }

    fun isVerticalInWardFoldDevice(): Boolean {
        val result = runCatching {
            HwFoldScreenManagerEx.isVerticalInwardFoldDevice()
        }
        val fail = result.exceptionOrNull()
        if (fail != null) {
            logErrorThrowable("FoldScreenManagerExManager isVerticalInWardFoldDevice() error ", fail, TAG)
        }
        return result.getOrDefault(false)
    }


}
