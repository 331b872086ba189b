/*
 * Flow collector that logs each incoming DownloadParam and batch-pauses what XDownload returns for
 * it; a null result from download() skips the pause.
 */
package com.hihonor.gamecenter.gcdownloadinstallservice.downloader

import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.bean.DownloadParam
import kotlinx.coroutines.flow.FlowCollector
import unnamed.TwoPartLogger

internal object PauseAllDownCollector : FlowCollector<DownloadParam> {
    override suspend fun emit(value: DownloadParam) {
        TwoPartLogger.log(value.tag(), " ,pause", "XDownload")
        XDownload.get().download(value)?.batchPause()
    }
}
