/*
 * Declares one hook that receives the event info when a download begins.
 */
package com.hihonor.gamecenter.amdownload.report

import com.hihonor.appmarket.download.bean.DownloadEventInfo

interface IMarketDownloadReport {
    fun reportDownloadBegin(eventInfo: DownloadEventInfo)
}
