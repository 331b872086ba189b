/*
 * Reports a download task's reservation status through ReserveHelper, passing package name, order
 * type and applyId through unchanged.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

/**
 * 以状态 1 上报该下载任务对应的预约在线状态
 */
suspend fun syncReserveDownloadTaskStateUpload(
    downloadInfo: DownloadInfoTransfer,
    orderType: Int,
    applyId: String?
) {
    // The fixed status 1 equals what the error path sends for error code "28".
    ReserveHelper.uploadReserveOnlineStatusResult(
        downloadInfo.pkgName,
        1,
        orderType,
        applyId
    )
}
