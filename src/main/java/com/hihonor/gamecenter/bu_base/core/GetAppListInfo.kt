/*
 * Requests app info for the given package names, sending along the locally installed packages and
 * the H5 entries, and reports the result to an optional listener. Only errorCode 0 counts as
 * success; onSuccess receives key and callbackId, while onError receives only key.
 */
package com.hihonor.gamecenter.bu_base.core

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import com.hihonor.gamecenter.base_net.i_appinfo.AppInfoReqImpl
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.response.AppInfoListResp

internal suspend fun runGetAppListInfo(
    packageNames: List<String>,
    pkgList: List<H5AppInfoBean>,
    listener: GetAppInfoRepository.GetAppInfoListListener?,
    key: String?,
    callbackId: String?
) {
    // Any exception from the package lookup or the request, or a null response, goes to onError
    // instead of propagating.
    // With a null listener, the result is dropped.
    try {
        // 获取本地已安装的包名列表
        val localPkgList = GetAppInfoRepository.getInstalledPackages()
        // A failed cast here throws ClassCastException, which the catch below handles.
        val appInfo = AppInfoReqImpl.singleton as IAppInfo
        val response: AppInfoListResp = appInfo.getAppInfoListByPkgName(
            packageNames,
            localPkgList,
            pkgList,
            1
        )!!
        if (response.errorCode == 0) {
            listener?.onSuccess(response, key, callbackId)
        } else {
            GCLog.e(
                "GetAppInfoHelp",
                "continueDownloadTask errorCode : " + response.errorCode + " errorMessage : " + response.errorMessage
            )
            // The server's own response, with its nonzero code and message, is passed through
            // unchanged.
            listener?.onError(response, key)
        }
    } catch (e: Exception) {
        GCLog.e("GetAppInfoHelp", e.message)
        val response = AppInfoListResp()
        // Errors caught locally always carry 10999, so they are distinguishable from codes in a
        // received response.
        response.errorCode = 10999
        // A null exception message becomes an empty string, so errorMessage is never null here.
        response.errorMessage = e.message ?: ""
        listener?.onError(response, key)
    }
}
