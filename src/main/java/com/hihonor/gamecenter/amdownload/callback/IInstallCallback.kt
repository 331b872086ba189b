/*
 * Receives install events: a response before checking, the start of an install, and failures.
 */
package com.hihonor.gamecenter.amdownload.callback

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.bean.DlInstResponse

interface IInstallCallback {
    fun onBeforeCheck(response: DlInstResponse)

    fun onStart(eventInfo: DownloadEventInfo)

    fun onFailed(response: DlInstResponse)
}
