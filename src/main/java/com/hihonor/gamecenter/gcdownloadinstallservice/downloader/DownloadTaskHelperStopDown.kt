/*
 * Cancels the download task found by the request's package name and version code, logging any
 * failure instead of throwing it.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.XDownload
import unnamed.LogRegistryHelper

/**
 * 停止下载
 */
private suspend fun DownloadTaskHelper.stopDownBody(request: DownloadRequest) {
    request.runCatching {
        XDownload.get().download(this.pkgName, this.versionCode)?.cancel()
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("stopDown onFailure: ", it, TAG)
    }
}
