/*
 * Sends a reservation request for one app by package name, with tracking parameters built from its
 * list position, and emits the response into the flow only on success. A retry-eligible error code
 * throws ReTryException while the shared counter is non-zero, so the surrounding flow's retry
 * handling runs the collection again.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadReportHelper
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.exception.ReTryException
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal suspend fun FlowCollector<ReserveAppResultResp>.collectAutoReserve(
    appInfoBean: AppInfoBean,
    reTryCount: Ref.IntRef,
) {
    // itemPosition -1 means no position, so the shared XDownloadReportHelper.item_pos is used
    // instead; the +1 makes it 1-based, e.g. itemPosition 4 gives 5.
    val position =
        (if (appInfoBean.itemPosition != -1) appInfoBean.itemPosition else XDownloadReportHelper.item_pos) + 1
    // The !! makes a null response fail with an exception instead of being read as an error code.
    val reserveResp = (ReserveReqImpl.singleton as IReserve).reserveAppByPckName(
        appInfoBean.packageName,
        ReserveExtraParamInfo(appInfoBean.channelInfo).handleTrackingParameter(position)
    )!!
    GCLog.i(
        ReserveHelper.TAG,
        "autoReserve: ${appInfoBean.packageName} ,resp errorCode:${reserveResp.errorCode}"
    )
    // Only errorCode 0 counts as success; codes that are not retryable emit nothing and are logged
    // only by the info line above.
    if (reserveResp.errorCode == 0) {
        emit(reserveResp)
    } else if (ReserveHelper.isSupportRetryCode(reserveResp.errorCode)) {
        GCLog.i(ReserveHelper.TAG, "autoReserve reTryCount: ${reTryCount.element}")
        // Retries remain: let the flow's retry handler take over
        if (reTryCount.element != 0) {
            throw ReTryException()
        }
        // With the counter at zero the error is logged and nothing is emitted, so the flow ends
        // without a value.
        GCLog.e(ReserveHelper.TAG, "autoReserve error: ${reserveResp.errorMessage}")
    }
}
