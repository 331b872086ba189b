/*
 * Keeps the last garbage-APK check time and a "needs clearing" flag in the SpCore store named
 * garbage_sp. Each getter returns defValue when SpCore gives no instance or throws, and every
 * failure is logged through MiscHelperUtils. setClearGarbageApkState throttles true values: it
 * accepts true only after a full cycle from GarbageClearCycleConfigManager has passed since the
 * last accepted true. The time of that last accepted true is cached in memory and also stored
 * under its own key. A false value is written with no cycle check and leaves that time unchanged.
 */
package com.hihonor.marketcore.util

import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.cloudclient.utils.sp.SpCore
import com.hihonor.marketcore.manager.GarbageClearCycleConfigManager
import unnamed.MiscHelperUtils

object GarbageSpUtil {
    private const val TAG = "GarbageSpUtil"

    private const val SP_NAME = "garbage_sp"

    private const val KEY_CHECK_GARBAGE_APK_TIMESTAMP = "key_check_garbage_apk_timestamp_v2"
    private const val KEY_CLEAR_GARBAGE_APK_STATE = "key_clear_garbage_apk_state"
    private const val KEY_SET_CLEAR_GARBAGE_APK_STATE_TIME = "key_set_clear_garbage_apk_state_time"
    /**
     * In-memory copy of the time the clear flag was last accepted as true. A value of 0 means it
     * has not been loaded yet, so the next true call reads it from storage.
     */
    private var setClearGarbageApkStateTime = 0L

    /**
     * Reads the stored time of the last accepted true; returns defValue when no instance is
     * returned or on an exception.
     */
    private fun getClearGarbageApkStateTimestamp(defValue: Long = 0): Long {
        try {
            return SpCore.getInstance(SP_NAME, BaseApplication.mApplicationContext)
                ?.getLong(KEY_SET_CLEAR_GARBAGE_APK_STATE_TIME, defValue)
                ?: defValue
        } catch (e: Exception) {
            MiscHelperUtils.logMarketErrorMessage("getCheckGarbageApkTimestamp err = ", e.message, TAG)
        }
        return defValue
    }

    /**
     * Persists that time; a failed write is only logged, and the in-memory field set by the caller
     * keeps the new value.
     */
    private fun setClearGarbageApkStateTimestamp(timestamp: Long) {
        try {
            MarketLog.i(TAG, "setClearGarbageApkStateTimestamp: timestamp is $timestamp")
            SpCore.getInstance(SP_NAME, BaseApplication.mApplicationContext)
                ?.put(KEY_SET_CLEAR_GARBAGE_APK_STATE_TIME, timestamp)
        } catch (e: Exception) {
            MiscHelperUtils.logMarketErrorMessage("setCheckGarbageApkTimestamp err = ", e.message, TAG)
        }
    }

    /**
     * 获取上次检查垃圾安装包的时间戳
     */
    fun getCheckGarbageApkTimestamp(defValue: Long = 0): Long {
        try {
            return SpCore.getInstance(SP_NAME, BaseApplication.mApplicationContext)
                ?.getLong(KEY_CHECK_GARBAGE_APK_TIMESTAMP, defValue)
                ?: defValue
        } catch (e: Exception) {
            MiscHelperUtils.logMarketErrorMessage("getCheckGarbageApkTimestamp err = ", e.message, TAG)
        }
        return defValue
    }

    /**
     * 获取清理垃圾安装包的状态（是否需要清理）
     */
    fun getClearGarbageApkState(defValue: Boolean = false): Boolean {
        try {
            return SpCore.getInstance(SP_NAME, BaseApplication.mApplicationContext)
                ?.getBoolean(KEY_CLEAR_GARBAGE_APK_STATE, defValue)
                ?: defValue
        } catch (e: Exception) {
            MiscHelperUtils.logMarketErrorMessage("getClearGarbageApkState err = ", e.message, TAG)
        }
        return defValue
    }

    /**
     * 设置检查垃圾安装包的时间戳
     */
    fun setCheckGarbageApkTimestamp(timestamp: Long) {
        try {
            SpCore.getInstance(SP_NAME, BaseApplication.mApplicationContext)
                ?.put(KEY_CHECK_GARBAGE_APK_TIMESTAMP, timestamp)
        } catch (e: Exception) {
            MiscHelperUtils.logMarketErrorMessage("setCheckGarbageApkTimestamp err = ", e.message, TAG)
        }
    }

    /**
     * 设置清理垃圾安装包的状态
     * 设置为 true 时，距上次设置未满一个清理周期则不更新状态
     */
    fun setClearGarbageApkState(isClear: Boolean, from: String) {
        MarketLog.i(TAG, "setClearGarbageApkState: isClear is $isClear, from is $from")
        if (isClear) {
            // Lazy load. If storage also holds 0, the difference below equals the current epoch
            // time, so the first true call passes unless the cycle is longer than that.
            if (setClearGarbageApkStateTime == 0L) {
                setClearGarbageApkStateTime = getClearGarbageApkStateTimestamp()
            }
            val currentTimeMillis = System.currentTimeMillis()
            val updateCycleDayToMillis =
                GarbageClearCycleConfigManager.getUpdateCycleDayToMillis("setClearGarbageApkState")
            // Example: with a 7-day cycle (604800000 ms) and a last accepted true at T, a call at
            // T+3 days gives 259200000 < 604800000 and returns without writing, so the stored flag
            // keeps its old value. A call at T+8 days passes.
            if ((currentTimeMillis - setClearGarbageApkStateTime) < updateCycleDayToMillis) {
                MarketLog.i(
                    TAG,
                    "setClearGarbageApkState: setClearGarbageApkStateTime is " +
                            "$setClearGarbageApkStateTime, " +
                            "currentTimeMillis is $currentTimeMillis"
                )
                return
            }
            // The memory copy is updated before persisting, so later calls in this process use the
            // new time even if the write below fails.
            setClearGarbageApkStateTime = currentTimeMillis
            setClearGarbageApkStateTimestamp(currentTimeMillis)
        }
        // Reached for every false and for a true that passed the cycle check.
        try {
            SpCore.getInstance(SP_NAME, BaseApplication.mApplicationContext)
                ?.put(KEY_CLEAR_GARBAGE_APK_STATE, isClear)
        } catch (e: Exception) {
            MiscHelperUtils.logMarketErrorMessage("setClearGarbageApkState err = ", e.message, TAG)
        }
    }
}
