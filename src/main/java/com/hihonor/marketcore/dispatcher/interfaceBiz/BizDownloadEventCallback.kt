/*
 * Contract through which download and install lifecycle events reach business code: start,
 * progress, pause, pend, cancel, cancel-all, failure, error toast, success, several
 * install-success paths and second-open results. Most methods carry a DlInstResponse, a
 * DownloadEventInfo, or both. Install-success callbacks may receive a null event info.
 */
package com.hihonor.marketcore.dispatcher.interfaceBiz

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.bean.DlInstResponse

interface BizDownloadEventCallback {
    /**
     * 任务取消后的回调
     */
    fun onTaskCanceled(response: DlInstResponse)

    /**
     * 取消所有下载
     */
    fun onCancelAllDownload()

    /**
     * 任务自动下载回调
     */
    fun onTaskAutoDownload(response: DlInstResponse)

    /**
     * 从安装广播得到安装成功
     */
    fun onInstallSuccessFromBroadcast(pkgName: String, verCode: Int, eventInfo: DownloadEventInfo?)

    /**
     * 下载开始回调
     */
    fun onDownloadStart(response: DlInstResponse, downloadEventInfo: DownloadEventInfo)

    /**
     * 安装成功回调
     */
    fun onInstallSuccessForCommerce(eventInfo: DownloadEventInfo?)

    /**
     * 暂停下载
     */
    fun onTaskPause(taskId: String, eventInfo: DownloadEventInfo, response: DlInstResponse)

    /**
     * 下载中状态的状态回调
     */
    fun onDownloading(response: DlInstResponse)

    /**
     * 弹出下载失败的提示文本
     */
    fun onShowErrToast(response: DlInstResponse, eventInfo: DownloadEventInfo)

    /**
     * 下载失败回调
     */
    fun onDownloadFail(response: DlInstResponse, isRemoveEvent: Boolean)

    /**
     * 下载成功回调
     */
    fun onDownloadSuccess(
        response: DlInstResponse, downloadEventInfo: DownloadEventInfo
    )

    /**
     *  成功安装通知回调
     */
    fun onInstallSuccessNotify(eventInfo: DownloadEventInfo?, pkg: String)

    /**
     * Supported counterpart of onNoSupportOpenSecondOnApp; it passes whether the app is in front
     * in place of an error code.
     */
    fun onSupportOpenSecondOnApp(
        eventInfo: DownloadEventInfo, isFrontApp: Boolean, openScene: Int,
        secondInstalledTime: Int
    )

    /**
     * Takes the same open scene and secondInstalledTime as the supported case, plus an errorCode.
     */
    fun onNoSupportOpenSecondOnApp(
        eventInfo: DownloadEventInfo, openScene: Int, secondInstalledTime: Int, errorCode: Int
    )

    // PendDownload
    fun onTaskPend(response: DlInstResponse)
}
