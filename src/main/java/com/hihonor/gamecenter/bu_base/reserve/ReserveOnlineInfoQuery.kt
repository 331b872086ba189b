/*
 * Reports each locally stored reserve install status to the server. Unless the process started
 * passively with no activity, it then clears those statuses and fetches reserved apps that are now
 * online. Each one becomes a Wi-Fi download entry, added to the caller's list and to the
 * reserve-online package set, and the list goes to the silent downloader. Any throwable is caught
 * and logged.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.bu_base.budownloadinstall.SilentUpdateHelper
import com.hihonor.gamecenter.bu_base.constant.BizConstants
import com.hihonor.gamecenter.bu_base.manager.ReservedSPManager
import com.hihonor.gamecenter.bu_base.uitls.TransToAppInfoHelper
import com.hihonor.gamecenter.com_utils.utils.ProcessHelper
import unnamed.LogRegistryHelper

/**
 * Appends to the caller's list in place, so apps added before a later throw stay in it.
 */
suspend fun queryReserveOnlineInfo(waitDownloadAppList: ArrayList<AppInfoBean>) {
    try {
        val uploadArray = ReservedSPManager.getAllReserveInstallStatus()
        GCLog.i(ReserveHelper.TAG, "upload reserve online packageNames: $uploadArray")
        for (appInfo in uploadArray) {
            ReserveHelper.uploadReserveOnlineStatusResult(
                appInfo.packageName, appInfo.installStatus,
                appInfo.orderType, appInfo.applyId)
        }

        // Passive start-up without any activity: skip the online query
        if (ProcessHelper.isPassiveStartUpAndNoActivity() == 1) {
            GCLog.i(ReserveHelper.TAG, "queryReserveOnlineInfo,nps return")
            return
        }

        // Runs only after every stored status went to the upload call, so a passive start keeps
        // them for the next run.
        ReservedSPManager.deleteAllReserveInstallStatus()
        val reserveOnlineAppInfoResp =
            (ReserveReqImpl.singleton as IReserve).getReserveOnlineApp()
        // A null response or failed result ends the call with nothing added.
        if (reserveOnlineAppInfoResp?.isSuccess() != true) {
            GCLog.i(ReserveHelper.TAG, "query reserve online abnormal!")
            return
        }

        val onlineAppInfoList = reserveOnlineAppInfoResp.onlineAppInfoListResp
        if (onlineAppInfoList.isNullOrEmpty()) {
            GCLog.i(ReserveHelper.TAG, "query reserve online info null")
            return
        }

        for (appInfo in onlineAppInfoList) {
            val baseAppInfoBean = appInfo.detailInfo
            if (baseAppInfoBean != null) {
                baseAppInfoBean.downloadInWifi = true
                // The order type decides the download type, and a missing tracking parameter
                // becomes an empty channel.
                baseAppInfoBean.downloadType =
                    BizConstants.PushNotifyDownloadType.convertQueryReverseDownLoadType(appInfo.orderType)
                baseAppInfoBean.channelInfo = appInfo.trackingParameter ?: ""
                baseAppInfoBean.applyId = appInfo.applyId
                val app = TransToAppInfoHelper.transAppInfo(baseAppInfoBean)
                if (app != null) {
                    waitDownloadAppList.add(app)
                    // A converted app with a null package name joins the list but not the set.
                    app.packageName?.let { ReserveHelper.mReserveOnlineApp.add(it) }
                }
            }
        }
        // The list may also hold entries the caller added earlier.
        SilentUpdateHelper.startAllFilterDownload(waitDownloadAppList, null, true)
    } catch (t: Throwable) {
        LogRegistryHelper.logErrorThrowable("query reserve online info failure: ", t, ReserveHelper.TAG)
    }
}
