package com.hihonor.marketcore.download

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.bean.DlInstResponse

/**
 * download listener
 */
interface IDownloadTaskCallback {
    /**
     * Task callback
     * @param response callback response
     */
    fun onNotifyCallBack(response: DlInstResponse, downloadEventInfo: DownloadEventInfo? = null)

    /**
     * Event is untyped; check its type before use.
     */
    fun onFinish(event: Any)
}
