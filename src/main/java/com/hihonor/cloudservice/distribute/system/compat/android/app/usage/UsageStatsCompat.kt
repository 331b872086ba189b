/*
 * Reads an app's launch count from a UsageStats record through the platform extension and returns
 * 0 when the call throws, so a failure looks the same as an app that was never launched.
 */
package com.hihonor.cloudservice.distribute.system.compat.android.app.usage

import android.app.usage.UsageStats
import com.hihonor.android.app.usage.UsageStatsEx
import com.hihonor.cloudservice.distribute.system.compat.log.SystemCompatLog

object UsageStatsCompat {
    private const val TAG = "UsageStatsCompat"
    /**
     * usageState:应用最近使用信息
     * 返回应用启动次数
     */
    fun getAppLaunchCount(usageState: UsageStats): Int {
        return try {
            UsageStatsEx.getAppLaunchCount(usageState)
        } catch (t: Throwable) {
            SystemCompatLog.e(TAG, "hihonor api getAppLaunchCount return zero")
            0
        }
    }
}
