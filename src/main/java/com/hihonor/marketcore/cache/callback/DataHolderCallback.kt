/*
 * Two hooks, each handed a DownloadEventInfo: one for clone initialization and one for reporting
 * the download begin.
 */
package com.hihonor.marketcore.cache.callback

import com.hihonor.appmarket.download.bean.DownloadEventInfo

interface DataHolderCallback {
    fun onInitClone(downloadEventInfo: DownloadEventInfo)
    fun onReportDownloadBegin(downloadEventInfo: DownloadEventInfo)
}
