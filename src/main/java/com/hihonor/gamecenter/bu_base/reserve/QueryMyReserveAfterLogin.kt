/*
 * After login, requests the user's reservation list with argument 0 and posts each returned app
 * info as its own REFRESH_MY_RESERVATION_V2 event on the flow bus. Errors are logged and never
 * rethrown.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.i_reserve.ReserveReqImpl
import com.hihonor.gamecenter.base_net.response.MyReserveAppListResp
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import kotlinx.coroutines.CoroutineScope
import unnamed.LogRegistryHelper

internal suspend fun CoroutineScope.queryMyReserveAfterLogin() {
    try {
        // A response of another type fails the cast here and is handled by the catch below.
        val res = (ReserveReqImpl.getSingleton() as IReserve).getMyReserve(0) as MyReserveAppListResp
        if (res.isSuccess()) {
            GCLog.d(
                ReserveHelper.TAG,
                "queryMyReserveAfterLogin : ${res.appInfos?.size}"
            )
            // Null appInfos posts no events.
            res.appInfos?.forEach {
                FlowEventBus.postEvent(
                    "REFRESH_MY_RESERVATION_V2",
                    it
                )
            }
        } else {
            GCLog.d(
                ReserveHelper.TAG,
                "queryMyReserveAfterLogin query error "
            )
        }
    } catch (e: Throwable) {
        // Any throwable, including a failed cast, ends up here.
        LogRegistryHelper.logErrorThrowable(
            "queryMyReserveAfterLogin onFailure: ",
            e,
            ReserveHelper.TAG
        )
    }
    // Logged after success, an error response or a caught throwable.
    GCLog.d(ReserveHelper.TAG, "queryMyReserveAfterLogin end")
}
