/*
 * Reports a download click while holding the helper's shared mutex, so concurrent clicks are
 * handled one at a time.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import kotlinx.coroutines.sync.withLock

suspend fun reportDownloadClickLocked(
    bean: AppInfoBean,
    isReserveClick: Boolean,
    isPauseDownload: Boolean,
    isContinueDownload: Boolean
) {
    // The download id lookup runs inside the lock, and the callback then decides whether to
    // report.
    XDownloadReportHelper.mMutex.withLock {
        try {
            XDownloadReportHelper.getDownloadId(
                bean,
                isReserveClick,
                XDownloadReportHelperReportDownloadClick111(
                    bean,
                    isPauseDownload,
                    isContinueDownload,
                    isReserveClick
                )
            )
        } catch (e: Exception) {
            // The exception is logged and not rethrown, and withLock still releases the mutex.
            GCLog.e("e:" + e.message)
        }
    }
}
