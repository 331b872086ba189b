/*
 * Builds a push-reservation parameter request from a reservation type, package name and extra
 * parameter, sends it through the ReserveReqImpl singleton, and makes a second attempt if the
 * first response is not successful or the call throws. For type 7, installed-package details are
 * attached and the request type becomes 4; type 10 maps to 6; other types leave reserveType unset.
 * The last response received, or null, is returned.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.base_net.request.QueryPushReserveParamReq
import com.hihonor.gamecenter.base_net.response.QueryPushReserveParamResp
import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import unnamed.LogRegistryHelper

/**
 * 查询预约推送参数，失败时最多尝试两次
 */
suspend fun queryPushReverseParameter(
    reserveType: Int?,
    packageName: String?,
    extraParam: String?
): QueryPushReserveParamResp? {
    // Stays null if every attempt throws; if only the second attempt throws, the first attempt's
    // failed response is returned.
    var result: QueryPushReserveParamResp? = null
    for (time in 1..2) {
        try {
            GCLog.i(ReserveHelper.TAG, "queryPushReverseParameter()")
            val paramReq = QueryPushReserveParamReq()
            var type: Int? = null
            if (reserveType == 7) {
                // A version code of 0 or less skips sending version, hash and update info, but the
                // type still becomes 4.
                if (packageName != null && PackageHelper.getInstalledApkVersionCode(
                        packageName
                    ) > 0
                ) {
                    paramReq.packageVersion =
                        PackageHelper.getInstalledApkVersionCode(packageName)
                    paramReq.fileSha256 = ApkFileSha256Manager.getApkFileSha256(packageName)
                    paramReq.appInstalled = ReserveHelper.getGameUpdateBean(packageName)
                }
                type = 4
            } else if (reserveType == 10) {
                type = 6
            }
            // A null package name is sent as an empty string.
            paramReq.packageName = packageName ?: ""
            type?.let { paramReq.reserveType = it }

            extraParam?.let { paramReq.extraParam = it }
            val reserveReq = ReserveReqImpl.singleton as IReserve
            result = reserveReq.queryPushReverseParameter(paramReq)
            // A null result counts as a failure and leads to another attempt.
            if (result?.isSuccess() == true) {
                GCLog.i(ReserveHelper.TAG, "queryPushReverseParameter() status: success")
                break
            } else {
                GCLog.e(
                    ReserveHelper.TAG,
                    "queryPushReverseParameter() status: failed " + time + " " + result?.errorCode
                )
            }
        } catch (t: Throwable) {
            // Exceptions are only logged, so the loop moves on to the next attempt or ends.
            LogRegistryHelper.logError("queryPushReverseParameter() failed: ", t.message, ReserveHelper.TAG)
        }
    }

    return result
}
