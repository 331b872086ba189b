/*
 * Queries the system's per-package usage statistics for a time window and logs how many entries
 * came back, how long the query took and the window's bounds. The results are aggregated per
 * package, and entries with a null key or value are removed. The two public methods differ only in
 * how they fail. queryUsageStats logs the error and returns an empty map.
 * queryUsageStatsWithThrowable logs the error and rethrows it. The lazy date formatter is the only
 * shared state, and only queryUsageStats uses it.
 */
package com.hihonor.appmarket.utils

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.SystemClock
import java.text.SimpleDateFormat
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.JvmStatic
import unnamed.LogRegistryHelper

object UsageStatsKit {
    private const val TAG = "UsageStatsKit"
    /**
     * Built on first use with the device's default locale, then reused by every later call to
     * format.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    }

    /**
     * If formatting throws, the raw millisecond value is returned as text, so a formatting failure
     * cannot break the log line or the query.
     */
    private fun format(time: Long): String {
        return try {
            dateFormat.format(time)
        } catch (e: Throwable) {
            MarketLog.e(TAG, "format error: $e")
            time.toString()
        }
    }

    @JvmStatic
    fun queryUsageStats(
        context: Context,
        beginTime: Long,
        endTime: Long,
        flag: String? = null
    ): Map<String, UsageStats> {
        // Any throwable, whether from getting the service, querying or logging, ends in an empty
        // map, so callers cannot tell a failure from a window with no usage.
        return try {
            val qStartTime = SystemClock.elapsedRealtime()
            val usageStatsManager = context.applicationContext
                .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            // A null result from the manager becomes an empty LinkedHashMap, and the filter drops
            // pairs with a null key or value so the declared non-null map type holds.
            val result: Map<String, UsageStats> = usageStatsManager.queryAndAggregateUsageStats(beginTime, endTime)
                ?.filter {
                    it.component1() != null && it.component2() != null
                }?.toMap() ?: LinkedHashMap()
            // elapsedRealtime does not move with wall-clock changes, so this is the query's real
            // duration in milliseconds.
            val qUseTime = SystemClock.elapsedRealtime() - qStartTime
            MarketLog.i(
                TAG,
                "queryUsageStats $flag: size=${result.size} useTime:$qUseTime  " +
                    "${format(beginTime)} - ${format(endTime)}"
            )
            result
        } catch (e: Throwable) {
            MarketLog.e(TAG, "queryUsageStats error: $e")
            LinkedHashMap()
        }
    }

    @JvmStatic
    fun queryUsageStatsWithThrowable(
        context: Context,
        beginTime: Long,
        endTime: Long,
        flag: String? = null
    ): Map<String, UsageStats> {
        // The query is the same as in queryUsageStats, but the catch below rethrows, so callers
        // must handle any failure themselves.
        return try {
            val qStartTime = SystemClock.elapsedRealtime()
            val usageStatsManager = context.applicationContext
                    .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val result: Map<String, UsageStats> = usageStatsManager.queryAndAggregateUsageStats(beginTime, endTime)
                ?.filter {
                    it.component1() != null && it.component2() != null
                }?.toMap() ?: LinkedHashMap()
            val qUseTime = SystemClock.elapsedRealtime() - qStartTime
            MarketLog.i(
                TAG,
                "queryUsageStatsWithThrowable $flag: size=${result.size} useTime:$qUseTime  " +
                    "${TimeUtil.getDateByFormat(beginTime, "yyyy-MM-dd HH:mm")} - " +
                    TimeUtil.getDateByFormat(endTime, "yyyy-MM-dd HH:mm")
            )
            result
        } catch (e: Throwable) {
            LogRegistryHelper.logErrorThrowable("queryUsageStats error: ", e, TAG)
            throw e
        }
    }
}
