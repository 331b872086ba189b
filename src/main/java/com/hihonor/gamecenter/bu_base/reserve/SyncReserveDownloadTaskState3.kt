/*
 * Uploads a reserve online status result for the download's package through ReserveHelper, passing
 * 1 where states 4 and 5 pass 0.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

internal suspend fun syncReserveDownloadTaskState3(downloadInfo: DownloadInfoTransfer, orderType: Int, applyId: String) {
    ReserveHelper.uploadReserveOnlineStatusResult(downloadInfo.pkgName, 1, orderType, applyId)
}
