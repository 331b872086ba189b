/*
 * Looks up the download id stored for an app's package and version and emits it into a flow. When
 * no id is found, it logs and throws a retry exception while retry attempts remain on the shared
 * counter. Once the counter reaches zero, it emits -1 instead.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.exception.ReTryException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private suspend fun FlowCollector<Long>.emitDownloadId(
    appInfoBean: AppInfoBean,
    reTryCount: Ref.IntRef
) {
    // A missing record or a missing id both become 0, which counts as "not found".
    val downloadId =
        XDownloadInstallHelper.findDownloadInfo(
            appInfoBean.packageName,
            appInfoBean.versionCode
        )?.downloadId ?: 0L
    if (downloadId != 0L) {
        emit(downloadId)
    } else {
        GCLog.e(
            "XDownloadReportHelper",
            "downloadId: $downloadId ,reTryCount: ${reTryCount.element}"
        )
        // Let the retry operator try again while attempts remain
        if (reTryCount.element != 0) {
            throw ReTryException()
        }
        // Attempts are used up, so -1 tells downstream code that no id could be found.
        emit(-1L)
    }
}
