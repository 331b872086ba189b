/*
 * Contract for downloading a profile tied to a download event synchronously, and for cancelling
 * it.
 */
package com.hihonor.marketcore.profile

import com.hihonor.appmarket.download.bean.DownloadEventInfo

interface IProfileDownloader {

    fun syncDownload(event: DownloadEventInfo, profileInfo: ProfileInfo) : ProfileInfo?

    fun cancelDownload(eventInfo: DownloadEventInfo, isCancel: Boolean)

}
