/*
 * Receives the stages of one package's download: start, progress updates, success with an optional
 * report map, failure with a response (reported by default), and pause or cancel with a delete
 * flag.
 */
package com.hihonor.gamecenter.amdownload.callback

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.bean.DlInstResponse
import java.util.HashMap

interface IDownloadInstallCallBack {

    fun onDownloadStart(pkgName: String?)

    fun onDownloadSuccess(
        eventInfo: DownloadEventInfo?,
        reportMap: HashMap<String, String>?
    )

    fun onDownloadFail(response: DlInstResponse, isReport: Boolean = true)

    fun onDownloading(eventInfo: DownloadEventInfo?)

    fun onPauseOrCancel(eventInfo: DownloadEventInfo?, isDelete: Boolean)
}
