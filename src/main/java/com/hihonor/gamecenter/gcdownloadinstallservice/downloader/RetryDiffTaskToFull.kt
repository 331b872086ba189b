/*
 * Retries a failed diff download after one second by emptying the task's diff URL in memory and in
 * stored download data, restarting the task, and storing index + 1 in
 * DownloadTaskHelper.mRetryDownloadNumMap, so index 2 records 3.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.task.DownloadTask
import com.hihonor.gamecenter.download.utils.DownloadDataHelper
import kotlinx.coroutines.delay

/**
 * 重新 差异包 下载全量包
 * @param pkgVerName 包名+版本号
 * @param index 当前重试次数
 */
suspend fun retryDiffTaskToFull(pkgVerName: String, index: Int, pkgName: String, versionCode: Int) {
    delay(1000)
    GCLog.e(
        DownloadTaskHelper.TAG,
        "patch download or install error ,re download $pkgVerName index:$index"
    )
    val downloadTask =
        XDownload.get().download(pkgName, versionCode = versionCode) as? DownloadTask
            ?: return
    downloadTask.param.diffDownloadUrl = ""
    DownloadDataHelper.updateDownloadDiffUrl(pkgVerName, "")
    downloadTask.start()
    DownloadTaskHelper.mRetryDownloadNumMap[pkgVerName] = index + 1
}
