/*
 * Starts the download for a request. For an alternative download it first requests the first URL
 * and, if that succeeds, writes the response length over the single recorded file size. It then
 * either starts the existing task found by package name and version code, or builds a download
 * parameter and starts a new download. Any failure is logged rather than thrown.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.http.HttpUtils
import com.hihonor.gamecenter.download.utils.Constants
import com.hihonor.gamecenter.download.utils.contentLength
import com.hihonor.gamecenter.gcdownloadinstallservice.utils.TransferEntityUtils
import retrofit2.Response
import unnamed.LogRegistryHelper

/**
 * 开始下载
 */
private suspend fun DownloadTaskHelper.startDownBody(request: DownloadRequest) {
    // runCatching wraps the whole body, so exceptions from the parameter conversion or the
    // downloader end up in onFailure instead of reaching the caller.
    request.runCatching {
        var resp: Response<*>? = null
        // 备用下载时，用备用链接的响应长度改造文件大小。
        if (request.isAlternativeDownload) {
            // A failed request is only logged, which leaves resp null so the recorded sizes stay
            // as they were.
            try { // 使用第一个url请求
                resp = HttpUtils.request(request.urls!![0], Constants.RANGE_HEADER)
            } catch (e: Exception) {
                GCLog.e(TAG, "alternative download url request Exception: ${e.message}")
            }
            resp?.let {
                val contentLength = it.contentLength()
                // The probed length is written only when exactly one size is recorded; a null list
                // or one with several entries is left unchanged.
                if (request.fileSizes?.size == 1) {
                    request.fileSizes?.set(0, contentLength)
                }
            }
        }

        // With no URLs, the task is found by package name and version code; nothing starts if that
        // lookup returns null.
        if (this.urls.isNullOrEmpty()) {
            XDownload.get().download(this.pkgName, this.versionCode)?.start()
        } else {
            val downloadParam = TransferEntityUtils.transferDownloadParam(this)
            // When adjustTaskPriority returns true, no new download is started here.
            if (!adjustTaskPriority(downloadParam)) {
                // 指定下载
                XDownload.get().download(downloadParam)?.start()
            }
        }
    }.onFailure {
        LogRegistryHelper.logErrorThrowable("startDown onFailure: ", it, TAG)
    }
}
