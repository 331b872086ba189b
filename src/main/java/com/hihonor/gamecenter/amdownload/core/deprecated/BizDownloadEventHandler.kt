/*
 * Implements BizDownloadEventCallback as a single shared object in which every handler, covering
 * download start, progress, success, failure, pause, cancel, install success and second-open
 * decisions, returns without acting on its arguments. A caller that dispatches business download
 * events here therefore gets no state change, toast or report from this object.
 */
package com.hihonor.gamecenter.amdownload.core.deprecated

import com.hihonor.appmarket.download.bean.DownloadEventInfo
import com.hihonor.marketcore.bean.DlInstResponse
import com.hihonor.marketcore.dispatcher.interfaceBiz.BizDownloadEventCallback

object BizDownloadEventHandler :BizDownloadEventCallback{
    private const val TAG = "BizDownloadEventHandler"
    override fun onDownloadStart(response: DlInstResponse, downloadEventInfo: DownloadEventInfo) {}

    override fun onDownloading(response: DlInstResponse) {
    }

    override fun onDownloadSuccess(response: DlInstResponse, downloadEventInfo: DownloadEventInfo) {
    }

    override fun onShowErrToast(response: DlInstResponse, eventInfo: DownloadEventInfo) {
    }

    override fun onTaskPend(response: DlInstResponse) {
    }
    override fun onTaskCanceled(response: DlInstResponse) {
    }

    override fun onTaskAutoDownload(response: DlInstResponse) {

    }

    /**
     * Takes the task id alongside the event info and response, but none of the three is read.
     */
    override fun onTaskPause(
        taskId: String,
        eventInfo: DownloadEventInfo,
        response: DlInstResponse
    ) {

    }

    /**
     * The isRemoveEvent flag is accepted and not consulted.
     */
    override fun onDownloadFail(response: DlInstResponse, isRemoveEvent: Boolean) {
    }

    override fun onInstallSuccessNotify(eventInfo: DownloadEventInfo?, pkg: String) {

    }

    override fun onInstallSuccessForCommerce(eventInfo: DownloadEventInfo?) {
    }

    override fun onCancelAllDownload() {
    }

    /**
     * Neither the front-app flag, the open scene nor the install time changes anything here.
     */
    override fun onSupportOpenSecondOnApp(
        eventInfo: DownloadEventInfo,
        isFrontApp: Boolean,
        openScene: Int,
        secondInstalledTime: Int
    ) {

    }

    override fun onNoSupportOpenSecondOnApp(
        eventInfo: DownloadEventInfo,
        openScene: Int,
        secondInstalledTime: Int,
        errorCode: Int
    ) {

    }

    override fun onInstallSuccessFromBroadcast(
        pkgName: String,
        verCode: Int,
        eventInfo: DownloadEventInfo?
    ) {

    }



}
