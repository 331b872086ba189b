/*
 * Reads app usage data from UsageStatsManager to answer when a package was last used, how long it
 * spent in the foreground, and whether it was used within a number of days. Last-used lookups go
 * through a map built from all records since time 0, keeping the newest record per package; that
 * map is cached in mUsageMap after its first build and is not rebuilt. The day-based methods run a
 * fresh query over the last n days on each call. When data is missing the methods answer
 * differently: -1 or 0, null, false, or true.
 */
package com.hihonor.gamecenter.com_utils.utils

import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import com.hihonor.base_logger.GCLog
import unnamed.LogRegistryHelper
import java.util.Calendar
import java.util.LinkedHashMap

object AppUseUtil {
    private const val TAG = "AppUseUtil"

    private var mUsageMap: MutableMap<String, UsageStats>? = null

    /**
     * Keeps, per package, the record with the largest lastTimeUsed and skips records at 0 or
     * below. Example: records for one package at 100 and then 250, in either order, leave 250 in
     * the map.
     */
    private fun addUsageMap(user: UsageStats?, usageMap: MutableMap<String, UsageStats>) {
        if (user == null) {
            return
        }
        val userBeanByUserMap = user.packageName
        if (user.lastTimeUsed > 0) {
            val bean = usageMap.getOrDefault(userBeanByUserMap, null)
            if (null == bean || user.lastTimeUsed > bean.lastTimeUsed) {
                usageMap[userBeanByUserMap] = user
            }
        }
    }

    private val allAppUsageStats: MutableMap<String, UsageStats>
        get() {
            // LinkedHashMap keeps packages in first-insertion order; replacing a package's record
            // keeps its position.
            val usageMap = LinkedHashMap<String, UsageStats>()
            try {
                GCLog.d(TAG, "getAllAppUsageStats start")
                val usageStatsManager = AppContext.appContext
                    .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                // Start time 0 asks for every record up to now; any exception, such as a failed
                // cast or query, is logged and the map built so far, possibly empty, is returned.
                val usageStatsList = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_BEST,
                    0,
                    System.currentTimeMillis()
                )
                GCLog.d(TAG, "getAllAppUsageStats end")
                if (usageStatsList != null) {
                    for (user in usageStatsList) {
                        addUsageMap(user, usageMap)
                    }
                }
            } catch (e: Throwable) {
                LogRegistryHelper.logError("Daily assemble usage json exception, message is ", e.message, TAG)
            }
            return usageMap
        }

    private val appUsageMap: Map<String, UsageStats>?
        get() {
            // Built only once: an empty map is non-null and is cached too, so data that becomes
            // available later is not seen through this map.
            if (mUsageMap == null) {
                mUsageMap = allAppUsageStats
            }
            return mUsageMap
        }

    fun appUsageMapIsEmpty(): Boolean {
        return appUsageMap?.isEmpty() ?: true
    }

    fun getAppLastTimeUsedByPkgName(pkgName: String?): Long {
        // Returns -1 for a null or empty name or when the cached map is empty, 0 when the map has
        // data but none usable for this package, otherwise the newest lastTimeUsed.
        var lastTimeUsed: Long = -1
        if (pkgName != null && pkgName.isNotEmpty() && !appUsageMap.isNullOrEmpty()) {
            lastTimeUsed = 0
            val map = appUsageMap
            val bean = map?.get(pkgName)
            if (map != null && bean != null && bean.lastTimeUsed > 0) {
                lastTimeUsed = bean.lastTimeUsed
            }
        }
        return lastTimeUsed
    }

    /**
     * Returns 0 when no usage stats can be queried.
     */
    fun getAppTotalTimeUsedInDays(day: Int, pkgName: String?): Long {
        // Sums totalTimeInForeground over every record for the package, because INTERVAL_BEST can
        // return several buckets per package; a day count of 0 or below returns 0 without
        // querying.
        var timeUsedInDay: Long = 0
        if (day <= 0) {
            return timeUsedInDay
        }
        // 使用系统提供的UsageStatsManager管理类进行查询
        val calendar = Calendar.getInstance()
        // 这里end时间传当前时间即可
        val end = calendar.timeInMillis
        // 往前推n天，作为起始时间
        calendar.add(Calendar.DAY_OF_MONTH, -day)
        // Subtracting calendar days from now gives the window start, so day=7 queries the seven
        // days ending at the current moment.
        val start = calendar.timeInMillis
        val usageStatsManager = AppContext.appContext
            .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val usageStatsList = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_BEST, start, end
        )
        // A null or empty list is logged as missing permission; a package with no records also
        // yields 0, so only the log tells the two apart.
        if (usageStatsList != null && !usageStatsList.isEmpty()) {
            for (user in usageStatsList) {
                if (user != null && user.packageName == pkgName) {
                    timeUsedInDay += user.totalTimeInForeground
                }
            }
            return timeUsedInDay
        }
        GCLog.i(TAG, "getAppTotalTimeUsedInDays:$pkgName day=$day ,no permission")
        // 没有访问权限
        return 0
    }

    /**
     * Returns the first matching record in list order, not the newest; if that record has
     * lastTimeUsed 0 or below the result is null even when a later record for the package is
     * positive.
     */
    fun getAppUsageStats(day: Int, pkgName: String): UsageStats? {
        if (day <= 0) {
            return null
        }
        // 使用系统提供的UsageStatsManager管理类进行查询
        val calendar = Calendar.getInstance()
        // 这里end时间传当前时间即可
        val end = calendar.timeInMillis
        // 往前推n天，作为起始时间
        calendar.add(Calendar.DAY_OF_MONTH, -day)
        val start = calendar.timeInMillis
        val usageStatsManager = AppContext.appContext
            .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val usageStatsList = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_BEST, start, end
        )
        if (usageStatsList != null) {
            for (user in usageStatsList) {
                if (user != null && user.packageName == pkgName) {
                    val lastTimeUsed = user.lastTimeUsed
                    GCLog.i(
                        TAG,
                        "getAppUsageStats:" + pkgName + " day=" + day + " ,lastTimeUsed=" + lastTimeUsed
                    )
                    return if (user.lastTimeUsed > 0) {
                        user
                    } else {
                        null
                    }
                }
            }
        }
        GCLog.i(TAG, "getAppUsageStats:$pkgName day=$day No usage info")
        return null
    }

    /**
     * Decides on the first record found for the package. A null or empty list yields true,
     * counting missing permission as used, while a non-empty list without the package yields
     * false.
     */
    fun isAppUsedInDays(day: Int, pkgName: String): Boolean {
        if (day <= 0) {
            return false
        }
        // 使用系统提供的UsageStatsManager管理类进行查询
        val calendar = Calendar.getInstance()
        // 这里end时间传当前时间即可
        val end = calendar.timeInMillis
        // 往前推n天，作为起始时间
        calendar.add(Calendar.DAY_OF_MONTH, -day)
        val start = calendar.timeInMillis
        val usageStatsManager = AppContext.appContext
            .getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val usageStatsList = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_BEST, start, end
        )
        if (usageStatsList != null && !usageStatsList.isEmpty()) {
            for (user in usageStatsList) {
                if (user != null && user.packageName == pkgName) {
                    val lastTimeUsed = user.lastTimeUsed
                    GCLog.i(
                        TAG,
                        "getAppUsageStats:" + pkgName + " day=" + day + " ,lastTimeUsed=" + lastTimeUsed
                    )
                    return user.lastTimeUsed > 0
                }
            }
            GCLog.i(TAG, "getAppUsageStats:$pkgName day=$day No usage info")
            return false
        }
        GCLog.i(TAG, "getAppUsageStats:$pkgName day=$day ,no permission")
        // 没有访问权限时视为已使用
        return true
    }
}
