/*
 * Converts each request into a DownloadParam with isPollNext off and the given controlType, then
 * emits them to the collector in list order; an empty list emits nothing.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.bean.DownloadParam
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.TransferEntityUtils
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun pauseAllDownParams(
    downEvent: FlowCollector<DownloadParam>,
    requestList: List<DownloadRequest>,
    controlType: Int
) {
    requestList.forEach {
        val param =
            TransferEntityUtils.transferDownloadParam(it).apply {
                isPollNext = false
                this.controlType = controlType
            }
        downEvent.emit(param)
    }
}
