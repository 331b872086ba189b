/*
 * Tracks silent-update downloads per day in SilentUpdateHelper.silentUpdateCache, keyed by the
 * start of the current UTC day, driven by each download state change. A package that starts or
 * downloads is recorded once per day. Its later install bumps the installed count in GcSPHelper
 * and removes it from the cache. The other listed states are handed to updateSilentCache.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

internal suspend fun silentUpdateInit(
    pInfo: DownloadInfoTransfer
) {
    when (pInfo.state) {
        DownloadStatus.INSTALLED.status -> {
            val todayUpdateTimeStamp = System.currentTimeMillis()
            // start of the current day, 86400000 ms per day
            val updateCacheDayTimestamp = todayUpdateTimeStamp - todayUpdateTimeStamp % 86400000L
            if (GcSPHelper.downloadCountLimit < 0) return // 不限制不统计数量
            val dCMap = SilentUpdateHelper.silentUpdateCache[updateCacheDayTimestamp]
            // Only packages recorded earlier the same day are counted, and removal afterwards
            // means each is counted at most once.
            if (dCMap?.get(pInfo.pkgName) != null) {
                GcSPHelper.silentUpdateInstalledCount = GcSPHelper.silentUpdateInstalledCount + 1
                SilentUpdateHelper.silentUpdateCache[updateCacheDayTimestamp]?.remove(pInfo.pkgName)
                GCLog.i(
                    SilentUpdateHelper.TAG,
                    "create3 add installed date:" + updateCacheDayTimestamp + " pkg:" + pInfo.pkgName + " state:" + pInfo.state + " curSize:" + pInfo.curSize + "  totalSize:" + pInfo.needDownloadTotalSize() + " installedCount:" + GcSPHelper.silentUpdateInstalledCount,
                )
            }
        }

        DownloadStatus.START.status, DownloadStatus.DOWNLOADING.status
        -> {
            val todayUpdateTimeStamp = System.currentTimeMillis()
            // start of the current day, 86400000 ms per day
            val updateCacheDayTimestamp = todayUpdateTimeStamp - todayUpdateTimeStamp % 86400000L
            if (GcSPHelper.trafficSizeLimit < 0) return // 不限制
// 不是备更新不做处理
            if (pInfo.downloadType != ReportDownloadType.SILENT_UPDATE.code) return
            if (pInfo.controlType == 1) return
            var dCSetMap = SilentUpdateHelper.silentUpdateCache[updateCacheDayTimestamp]
            // A package already cached today keeps its first snapshot; later progress events do
            // not replace it.
            if (dCSetMap?.get(pInfo.pkgName) == null) {
                // The day's map is created lazily on the first record of a new day.
                if (dCSetMap == null) {
                    // only the current day is kept in the cache
                    SilentUpdateHelper.silentUpdateCache.clear()
                    dCSetMap = HashMap()
                    SilentUpdateHelper.silentUpdateCache[updateCacheDayTimestamp] = dCSetMap
                    GCLog.i(
                        SilentUpdateHelper.TAG,
                        "create1 dateCache date:" + updateCacheDayTimestamp + " pkg:" + pInfo.pkgName + " curSize:" + pInfo.curSize + " state:" + pInfo.state
                    )
                }
                dCSetMap[pInfo.pkgName] = pInfo
                GCLog.i(
                    SilentUpdateHelper.TAG,
                    "create1 saved downloadInfo date:" + updateCacheDayTimestamp + " pkg:" + pInfo.pkgName + " curSize:" + pInfo.curSize + " state:" + pInfo.state
                )
            }
        }

        // These states go to updateSilentCache without the limit, type or controlType checks
        // applied in the branch above.
        DownloadStatus.WAITING.status,
        DownloadStatus.FAILED.status,
        DownloadStatus.COMPLETED.status,
        DownloadStatus.PAUSED.status,
        DownloadStatus.CANCELED.status -> SilentUpdateHelper.updateSilentCache(pInfo)

        else -> return
    }
}
