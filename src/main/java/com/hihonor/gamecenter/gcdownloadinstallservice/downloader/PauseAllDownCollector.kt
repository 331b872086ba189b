package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.bean.DownloadParam
import kotlinx.coroutines.flow.FlowCollector
import unnamed.NetworkLoggerHelper

internal object PauseAllDownCollector : FlowCollector<DownloadParam> {
    override suspend fun emit(value: DownloadParam) {
        NetworkLoggerHelper.logJoined(value.tag(), " ,pause", "XDownload")
        // When download returns null, batchPause is skipped, but the pause is still logged.
        XDownload.get().download(value)?.batchPause()
    }
}
