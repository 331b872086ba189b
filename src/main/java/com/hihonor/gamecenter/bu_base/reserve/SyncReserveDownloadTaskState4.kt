/*
 * Uploads a reserve online status result for the download's package through ReserveHelper, passing
 * 0, the same call state 5 makes.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

internal suspend fun syncReserveDownloadTaskState4(downloadInfo: DownloadInfoTransfer, orderType: Int, applyId: String) {
    ReserveHelper.uploadReserveOnlineStatusResult(downloadInfo.pkgName, 0, orderType, applyId)
}
