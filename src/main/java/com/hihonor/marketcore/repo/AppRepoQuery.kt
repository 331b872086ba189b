/*
 * Answers download and install queries by filtering the user events held by the DataHolder
 * singleton, reading the holder afresh on every call. States are compared as raw integers: 0 and 1
 * count as downloading, and 2 is added for the downloading-or-pending count. isDownloadingTask
 * further weighs network type, silent updates and Wi-Fi-only tasks.
 */
package com.hihonor.marketcore.repo

import android.content.Context
import com.hihonor.appmarket.download.IDlInstQuery
import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.appmarket.utils.NetworkUtil
import com.hihonor.marketcore.cache.DataHolder
import com.hihonor.marketcore.core.appDownloadUtil

/*
APP业务查询
 */
internal object AppRepoQuery : IDlInstQuery {
    private const val TAG = "AppRepoQuery"
    override fun init() {
        DataHolder.getHolder().init()
    }

    override fun getEventInfo(app: String): DownloadEventInfo? =
        DataHolder.getHolder().getEventInfoByPackageName(app)

    override fun getEventInfo(app: String, version: Int): DownloadEventInfo? =
        DataHolder.getHolder().getEventInfo(app, version)

    override fun getAllEventInfo(): List<DownloadEventInfo>? =
        DataHolder.getHolder().getAllUserEvents()

    /**
     * Counts every event in state 0 or 1; unlike isDownloadingTask, it ignores silent updates,
     * network and Wi-Fi-only flags.
     */
    override fun getDownloadingNum(): Int {
        var num = 0
        DataHolder.getHolder().getAllUserEvents().forEach {
            if (it.currState == 0 || it.currState == 1) {
                num++
            }
        }
        return num
    }

    /**
     * 获取当前下载或排队中应用数量
     * @return 应用数量
     */
    override fun getDownloadingOrPendNum(): Int {
        var num = 0
        DataHolder.getHolder().getAllUserEvents().forEach {
            // The same count as getDownloadingNum, with state 2 events included.
            if (it.currState == 2
                || it.currState == 0
                || it.currState == 1
            ) {
                num++
            }
        }
        return num
    }

    override fun getResumeDlList(): List<DownloadEventInfo> {
        val allEvents = DataHolder.getHolder().getAllUserEvents()
        val result = ArrayList<DownloadEventInfo>()
        allEvents.forEach {
            // Null entries are skipped, and events rejected by shouldForbiddenOverseaApp are left
            // out even when they would otherwise resume.
            if (it != null && it.shouldResumeDownload() && !appDownloadUtil
                    .shouldForbiddenOverseaApp(it)
            ) {
                result.add(it)
            }
        }
        return result
    }

    override fun isDownloadingTask(context: Context): Boolean {
        // Without an available network the answer is false, whatever the event states.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            return false
        }

        val dList = DataHolder.getHolder().getAllUserEvents()
        // Wi-Fi status is read once, before the loop, and applies to every event.
        val isWifiType = NetworkUtil.isNetworkWifiTimely(context)
        dList.forEach {
            // Silent updates are skipped with return@forEach, which moves to the next event rather
            // than leaving the method.
            if (it.isSilentUpdate) {
                MarketLog.i(
                    TAG,
                    "isDownloadingTask, silent update task, pkgName: ${it.pkgName} ,currState: ${it.currState}"
                )
                // 当前是静默任务，不是前台任务
                return@forEach
            }
            if (isWifiType) {
                if (it.currState == 0 || it.currState == 1) {
                    MarketLog.i(
                        TAG,
                        "pkgName: ${it.pkgName} ,currState: ${it.currState}，isWifiType:$isWifiType"
                    )
                    // The first matching event ends the search with true.
                    return true
                }
            } else {
                // Off Wi-Fi, a task restricted to Wi-Fi does not count even in state 0 or 1.
                if (!it.isOnlyDownInWifi && (it.currState == 0 || it.currState == 1)) {
                    MarketLog.i(TAG, "pkgName: ${it.pkgName} ,currState: ${it.currState}")
                    return true
                }
            }
        }
        return false
    }
}
