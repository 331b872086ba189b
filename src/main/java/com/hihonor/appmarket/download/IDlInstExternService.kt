/*
 * Single-method sink taking a DownloadEventInfo, a delete flag and an Int.
 */
package com.hihonor.appmarket.download

import com.hihonor.appmarket.download.bean.DownloadEventInfo

interface IDlInstExternService {
    fun postEvent(eventInfo: DownloadEventInfo, isDelete: Boolean, from: Int)
}
