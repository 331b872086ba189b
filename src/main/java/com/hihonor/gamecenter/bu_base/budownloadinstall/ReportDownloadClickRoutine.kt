/*
 * Looks up an app's download id and hands it to a ReportDownloadClickCallback, which decides
 * whether to report the click.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean

import kotlinx.coroutines.sync.withLock

internal suspend fun reportDownloadClickRoutine(
    appInfoBean: AppInfoBean,
    isReserveClick: Boolean,
    isPauseDownload: Boolean,
    isContinueDownload: Boolean,
) {
    // Holding the shared mutex makes concurrent calls run the lookup one at a time; any Exception
    // thrown is logged and swallowed.
    XDownloadReportHelper.mMutex.withLock {
        try {
            XDownloadReportHelper.getDownloadId(
                appInfoBean,
                isReserveClick,
                ReportDownloadClickCallback(
                    appInfoBean, isPauseDownload, isContinueDownload, isReserveClick))
        } catch (e: Exception) {
            GCLog.e("e:${e.message}")
        }
    }
}
