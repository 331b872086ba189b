/*
 * Contract for a blocking vdex file fetch tied to a download event, plus a way to cancel it.
 */
package com.hihonor.marketcore.vdex

import com.hihonor.appmarket.download.bean.DownloadEventInfo

interface IVDexFileDownloader {
    fun syncDownload(event: DownloadEventInfo, vDexFileInfo: VDexFileInfo): VDexFileInfo?
    fun cancelDownload(eventInfo: DownloadEventInfo, isCancel: Boolean)
}
