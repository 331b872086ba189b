/*
 * Turns a download task's error code into a reservation online status and reports it through
 * ReserveHelper.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

suspend fun syncReserveDownloadTaskStateError(
    downloadInfo: DownloadInfoTransfer,
    orderType: Int,
    applyId: String?
) {
    // 错误码为 "28" 时上报状态 1，其余情况上报状态 2
    val errorCode = if (downloadInfo.errorCode == "28") 1 else 2
    // Package name, order type and the possibly null applyId pass through unchanged; code "28"
    // reports the same status as the upload path.
    ReserveHelper.uploadReserveOnlineStatusResult(downloadInfo.pkgName, errorCode, orderType, applyId)
}
