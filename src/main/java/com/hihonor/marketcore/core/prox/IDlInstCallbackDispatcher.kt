/*
 * Callback contract for download and install progress: onDownload gets the response with an
 * optional event, while onCheckReady and onInstall receive only the response.
 */
package com.hihonor.marketcore.core.prox

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.bean.DlInstResponse

interface IDlInstCallbackDispatcher {
    /**
     * 下载详情
     */
    fun onDownload(dlInstResponse: DlInstResponse, downloadEventInfo: DownloadEventInfo?)

    /**
     * 准备安装完成
     */
    fun onCheckReady(dlInstResponse: DlInstResponse)

    /**
     * 安装详情
     */
    fun onInstall(dlInstResponse: DlInstResponse)
}
