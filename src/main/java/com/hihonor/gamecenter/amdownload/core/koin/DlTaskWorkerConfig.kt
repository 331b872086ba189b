/*
 * Gives the download task worker fixed settings: no install source, a schedule value of 1, and the
 * performance-first URL strategy for every event.
 */
package com.hihonor.gamecenter.amdownload.core.koin

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.gamecenter.amdownload.AMDownloadManager
import com.hihonor.marketcore.handlers.download.down.DownUrlStrategy
import com.hihonor.marketcore.verification.ITaskWorkerConfig

object DlTaskWorkerConfig : ITaskWorkerConfig {
    const val TAG = "DlTaskWorkerConfig"
    override fun getInstallSource(): String? {
        return null
    }

    override fun getDownloadSchedule(): Int {
        return 1
    }

    /**
     * Read from AMDownloadManager on every call, so a change to maxRunningNumber applies to the
     * next query.
     */
    override fun getMaxDownloadNum(): Int {
        return AMDownloadManager.maxRunningNumber
    }

    override fun getDownUrlStrategy(downloadEventInfo: DownloadEventInfo): DownUrlStrategy {
        return DownUrlStrategy.PERFORMANCE_FIRST
    }

}
