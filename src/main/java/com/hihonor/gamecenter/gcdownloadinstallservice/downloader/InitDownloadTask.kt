/*
 * Initializes XDownload for the application, then calls addProgressFlow, in that order.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import android.app.Application

internal suspend fun initDownloadTask(application: Application, isDownload: Boolean) {
    DownloadTaskHelper.initXDownload(application, isDownload)
    DownloadTaskHelper.addProgressFlow()
}
