/*
 * Pauses the task found by package name and version code, after copying the request's control type
 * onto its parameters; if no task exists nothing happens.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.task.BaseDownloadTask
import unnamed.LogRegistryHelper

/**
 * 暂停下载
 */
suspend fun pauseDown(request: DownloadRequest) {
    runCatching {
        XDownload.get().download(request.pkgName, request.versionCode)?.apply {
            (this as BaseDownloadTask).param.controlType = request.controlType
            this.pause()
        }
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("pauseDown onFailure: ", it, DownloadTaskHelper.TAG)
    }
}
