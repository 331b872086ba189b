/*
 * Passes download lifecycle events on to a DownloaderProxy, each keyed by pkgVerName, and keeps
 * isDownloading in step with them. onStart sets the flag, and onCompleted, onFailure and onPause
 * clear it. onProgress forwards only while the flag is set, so progress that arrives after a stop
 * or before a start is dropped.
 */
package com.hihonor.gamecenter.download.core

import com.hihonor.gamecenter.download.core.proxy.DownloaderProxy
import com.hihonor.gamecenter.download.listener.IDownloadCallback
import com.hihonor.gamecenter.download.task.BaseDownloadTask

abstract class DownloaderMonitor(downloadTask: BaseDownloadTask) : BaseDownloader(downloadTask), IDownloadCallback {

    private var mDownloaderProxy = DownloaderProxy()

    override suspend fun onCompleted(downloadPath: String?, reportMap: HashMap<String, String>?) {
        isDownloading = false
        mDownloaderProxy.onCompleted(pkgVerName, downloadPath, reportMap)
    }

    override suspend fun onFailure(throwable: Throwable?, errorCode: String, isReport: Boolean) {
        isDownloading = false
        mDownloaderProxy.onFailure(pkgVerName, throwable, errorCode, isReport)
    }

    override suspend fun onPause() {
        isDownloading = false
        mDownloaderProxy.onPause(pkgVerName)
    }

    /**
     * Every forwarded progress event carries the DOWNLOADING status code and the URL currently
     * selected by curUrl.
     */
    override suspend fun onProgress(curSize: Long, progress: Int, speed: Float) {
        if (isDownloading) {
            mDownloaderProxy.onProgress(pkgVerName, curUrl, DownloadStatus.DOWNLOADING.status, curSize, progress, speed)
        }
    }

    override suspend fun onStart(isReport: Boolean) {
        // The flag is set before the proxy is notified, so progress emitted right after start is
        // not lost.
        isDownloading = true
        mDownloaderProxy.onStart(pkgVerName, curUrl, isReport)
    }
}
