package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.exception.ReTryException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Emits the download id of the app, or -1 once no retries are left; throws to trigger a retry otherwise.
internal suspend fun FlowCollector<Long>.emitDownloadId(
    app: AppInfoBean,
    reTryCount: Ref.IntRef
) {
    val downloadInfo =
        app.run { XDownloadInstallHelper.findDownloadInfo(packageName, versionCode) }
    // A missing record and a zero id are treated alike as not found.
    val downloadId = downloadInfo?.downloadId ?: 0L
    if (downloadId != 0L) {
        emit(downloadId)
    } else {
        GCLog.e("DownloadReportHelper", "downloadId: $downloadId ,reTryCount: ${reTryCount.element}")
        // This function only reads the counter, so the -1 below is reached once the caller has
        // brought it to zero. A negative count also throws.
        if (reTryCount.element != 0) {
            throw ReTryException()
        }
        emit(-1L)
    }
}
