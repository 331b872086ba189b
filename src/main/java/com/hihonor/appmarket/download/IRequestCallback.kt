package com.hihonor.appmarket.download

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.appmarket.network.data.BaseAppInfo

/**
 * Success may carry a null eventInfo, and appInfo defaults to null.
 */
interface IRequestCallback {

    /**
     * 请求结果的成功回调
     * [eventInfo] 下载事件信息
     * [appInfo] 应用信息
     */
    fun onRequestSuccess(eventInfo: DownloadEventInfo?, appInfo: BaseAppInfo? = null)

    /**
     * 请求结果的失败回调
     * [errorCode] 具体的错误码
     * [errorMsg] 错误信息
     */
    fun onRequestFail(errorCode: Int, errorMsg: String)
}
