/*
 * Adapts a MultiDownloader built for the same task to IFacDownloader: download and the status
 * check go to the MultiDownloader, while pause and cancel go to the task itself.
 */
package com.hihonor.gamecenter.download.factory

import com.hihonor.gamecenter.download.core.MultiDownloader
import com.hihonor.gamecenter.download.task.DownloadTask

/**
 * 固化下载器
 */
class GCDownloader(val downloadTask: DownloadTask): IFacDownloader {

    /**
     * Created once per GCDownloader, so repeated download calls reuse one MultiDownloader.
     */
    private var multiDownloader = MultiDownloader(downloadTask)

    override suspend fun download(): Boolean {
        return multiDownloader.download()
    }

    override fun isDownloadingStatus(): Boolean {
        return multiDownloader.isDownloading
    }

    override suspend fun pauseOrCancelDownload(isCancel: Boolean, isSpace: Boolean) {
        downloadTask.doPauseOrCancel(isCancel, isSpace)
    }


    override fun release() {}
}
