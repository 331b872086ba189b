/*
 * Supplies a download worker's settings: the URL strategy for each download event, the maximum
 * download count, the schedule and the install source.
 */
package com.hihonor.marketcore.verification

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.handlers.download.down.DownUrlStrategy

interface ITaskWorkerConfig {

    fun getDownUrlStrategy(taskInfo: DownloadEventInfo): DownUrlStrategy

    fun getMaxDownloadNum(): Int?

    fun getDownloadSchedule(): Int

    fun getInstallSource(): String?
}
