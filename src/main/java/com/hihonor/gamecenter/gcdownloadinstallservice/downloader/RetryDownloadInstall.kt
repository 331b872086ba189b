/*
 * Looks up stored download info for pkgVerName, passes it to deleteFile, and starts that package
 * and version's task again; index is only logged, and a missing record or task ends quietly.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import com.hihonor.gamecenter.download.utils.deleteFile

suspend fun retryDownloadInstall(pkgVerName: String, index: Int) {
    GCLog.e(
        DownloadTaskHelper.TAG,
        "retryDownloadInstall ,re download $pkgVerName index:$index"
    )
    val downloadInfo = DownloadDataHelper.findDownloadInfoByPkgVer(pkgVerName) ?: return
    deleteFile(downloadInfo)
    XDownload.get().download(
        downloadInfo.pkgName,
        versionCode = downloadInfo.versionCode
    )?.start()
}
