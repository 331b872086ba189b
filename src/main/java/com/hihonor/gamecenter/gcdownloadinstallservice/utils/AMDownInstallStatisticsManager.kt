/*
 * Builds report maps for download and install events on tasks that do not use the GC download
 * library, and returns null for GC-library tasks. Three methods look up the DownloadEventInfo held
 * in DataHolder for the task's package name and hand it to DLReportManager, returning null when no
 * entry exists. Install success instead reads the task id from the task's own reportMap.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.utils

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.gamecenter.amdownload.report.DLReportManager
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer
import com.hihonor.marketcore.cache.DataHolder

/**
 * From AM
 */
object  AMDownInstallStatisticsManager {

    fun getDownloadSuccessStatisticsMap(downloadInfo: DownloadInfoTransfer): HashMap<String, String>? {
        // A GC-library task never gets a map here, and no lookup is made.
        if (downloadInfo.isGCDownloadLib) {
            return null
        }
        // A package with no stored event info makes the method return null.
        val downloadEventInfo: DownloadEventInfo =
            DataHolder.getHolder().getEventInfoByPackageName(downloadInfo.pkgName) ?: return null
        return DLReportManager.getDownloadSuccessStatistics(downloadEventInfo)
    }

    fun getDefaultStatisticsMap(downloadInfo: DownloadInfoTransfer): HashMap<String, String>? {
        if (downloadInfo.isGCDownloadLib) {
            return null
        }
        val eventInfo: DownloadEventInfo =
            DataHolder.getHolder().getEventInfoByPackageName(downloadInfo.pkgName) ?: return null
        return DLReportManager.getDefaultStatistics(eventInfo)
    }

    fun getInstallStartStatisticsMap(downloadInfo: DownloadInfoTransfer): HashMap<String, String>? {
        if (downloadInfo.isGCDownloadLib) {
            return null
        }
        val eventInfo: DownloadEventInfo =
            DataHolder.getHolder().getEventInfoByPackageName(downloadInfo.pkgName) ?: return null
        return DLReportManager.getInstallStartStatistics(eventInfo)
    }

    fun getInstallSuccessStatisticsMap(downloadInfo: DownloadInfoTransfer): HashMap<String, String>? {
        if (downloadInfo.isGCDownloadLib) {
            return null
        }
        // A missing key gives a null uid, which is still passed on; a stored value that is not a
        // String makes the cast throw ClassCastException.
        val uid = downloadInfo.reportMap.getOrDefault("am_download_task_id", null) as String?
        return DLReportManager.getInstallSuccessStatistics(uid)
    }
}
