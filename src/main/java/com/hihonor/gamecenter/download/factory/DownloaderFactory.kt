/*
 * Picks the download implementation for a task from its parameters, so callers only ever handle an
 * IFacDownloader.
 */
package com.hihonor.gamecenter.download.factory

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.task.DownloadTask

/**
 * 下载器的工厂，选择下载器
 */
object DownloaderFactory {

    fun createDownloader(downloadTask: DownloadTask): IFacDownloader {
        GCLog.i("XDownload", "createDownloader downloadLibType:${downloadTask.param.downloadLibType}")
        // Only downloadLibType 1 selects AMDownloader; any other value falls back to GCDownloader.
        return if (downloadTask.param.downloadLibType == 1) {
            AMDownloader(downloadTask)
        }  else {
            GCDownloader(downloadTask)
        }
    }
}
