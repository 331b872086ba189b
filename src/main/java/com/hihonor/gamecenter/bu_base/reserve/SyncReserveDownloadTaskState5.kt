/*
 * Makes the same upload as state 4, with the download's package name and flag 0, and passes
 * orderType and applyId through unchanged.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

internal suspend fun syncReserveDownloadTaskState5(downloadInfo: DownloadInfoTransfer, orderType: Int, applyId: String) {
    ReserveHelper.uploadReserveOnlineStatusResult(downloadInfo.pkgName, 0, orderType, applyId)
}
