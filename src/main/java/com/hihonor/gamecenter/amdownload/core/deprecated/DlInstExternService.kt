/*
 * Implements IDlInstExternService as a single object whose postEvent accepts an event, delete flag
 * and source and takes no action.
 */
package com.hihonor.gamecenter.amdownload.core.deprecated

import com.hihonor.appmarket.download.IDlInstExternService
import com.hihonor.appmarket.download.bean.DownloadEventInfo

object DlInstExternService :IDlInstExternService{
    override fun postEvent(eventInfo: DownloadEventInfo, isDelete: Boolean, from: Int) {
    }
}
