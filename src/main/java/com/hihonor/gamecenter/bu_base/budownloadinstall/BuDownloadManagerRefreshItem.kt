/*
 * Walks the given items and, for each one that isCanRefreshItem accepts, copies installed state
 * plus any non-null progress, proType and orderInfo from the refresh bean into its appInfo. It
 * then asks the adapter, on the main thread, to redraw that row with a progress payload. Any
 * exception is logged and returned as a failed Result.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BuDownloadManager.applyRefreshBean(data: List<AssemblyInfoBean>, refreshBean: AssemblyRefreshBean): Result<Unit> {
    return runCatching {
        for (index in data.indices) {
            val item = data.getOrNull(index) ?: continue
            if (!isCanRefreshItem(item.appInfo, refreshBean)) {
                continue
            }
            DownloadInstallDataConvertHelper.setInstalledState(item.appInfo, refreshBean)
            refreshBean.downloadProgress?.let {
                item.appInfo?.downloadProgress = it.toInt()
            }
            refreshBean.proType?.let {
                item.appInfo?.proType = it.toInt()
            }
            refreshBean.orderInfo?.let {
                item.appInfo?.orderInfo = it
            }
            withContext(Dispatchers.Main) {
                // A missing adapter or data list gives -1, so no index passes and nothing is
                // notified. The check also skips rows past the adapter's current size.
                if (index < (mAdapter?.data?.size ?: -1)) {
                    mAdapter?.notifyItemChanged(index, "payloads_progress")
                }
            }
        }
    }.onFailure { e ->
        GCLog.e(DownloadManager.TAG, "refreshItem error: ${e.message}")
    }
}
