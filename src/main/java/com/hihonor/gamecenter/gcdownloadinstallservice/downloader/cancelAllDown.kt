/*
 * Cancels downloads. A null or empty list cancels everything through DownloadAllTaskManager;
 * otherwise each request becomes a download parameter whose task is cancelled. Any throwable is
 * logged and swallowed.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.DownloadAllTaskManager
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.TransferEntityUtils

import unnamed.LogRegistryHelper

/**
 * 取消下载任务，列表为空时取消全部
 * @param requestList List<DownloadRequest>
 */
internal suspend fun cancelAllDown(requestList: List<DownloadRequest>?) {
    try {
        if (requestList.isNullOrEmpty()) {
            DownloadAllTaskManager.cancelAll()
        } else {
            requestList.forEach {
                val downloadParam = TransferEntityUtils.transferDownloadParam(it)
                // Polling of the next task is switched off on each parameter before its task is
                // looked up and cancelled.
                downloadParam.isPollNext = false
                // A null task from download skips cancel for that request.
                XDownload.get()
                    .download(downloadParam)?.cancel()
            }
        }
    } catch (e: Throwable) {
        LogRegistryHelper.logErrorThrowable("cancelAllDown onFailure: " , e, DownloadTaskHelper.TAG )
    }
}
