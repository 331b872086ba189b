/*
 * Sends a reserve or cancel request for an app node's package to the server and, on success, hands
 * the result to nodeReserveResult on the main thread and then posts two refresh events. The error
 * codes 3, 10001 and 1002 each show their own short toast. Any other code, or a null response,
 * ends the call with nothing more done.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

/**
 * 预约节点的预约与取消预约
 * @param appInfoBean 游戏信息
 * @param willReserve 是要预约 还是要取消
 * @param appNode 关联的预约节点 Node 节点主要用于更新预约状态
 */
suspend fun nodeReserveOrCancelOperation(
    appInfoBean: AppInfoBean,
    willReserve: Boolean,
    appNode: AppNode,
) {
    try {
        GCLog.i(ReserveHelper.TAG,"eventReserveOrCancelOperation begin")
        val appReserveBase = NetRequestFactory.create<IReserve>()
        val channelInfo = appInfoBean.channelInfo
        val packageName = appNode.packageName
        val nodeOrderType = appNode.getNodeOrderType()
        val appId = appNode.applyId.toString()
        // 调用服务器接口进行预约和取消
        val resp: ReserveAppResultResp? = if (willReserve) {
            // The reserve and cancel calls take the same extra parameters: the channel info as
            // tracking parameter, the node's applyId as a string, and the node's order type.
            appReserveBase.reserveAppByPckName(packageName, ReserveExtraParamInfo(trackingParameter = channelInfo, applyId = appId, orderType = nodeOrderType))
        } else {
            appReserveBase.cancelReserveAppByPckName(packageName, ReserveExtraParamInfo(trackingParameter = channelInfo, applyId = appId, orderType = nodeOrderType))
        }
        // Only errorCode 0 counts as success; a null response fails this check and every check
        // below it.
        if (resp?.errorCode == 0) {
            GCLog.i(ReserveHelper.TAG,"eventReserveOrCancelOperation success")
            // withContext suspends until nodeReserveResult finishes on the main dispatcher, so
            // both refresh events are posted only after it has run.
            withContext(Dispatchers.Main) {
                nodeReserveResult(resp, appNode, appInfoBean, appInfoBean)
            }
            FlowEventBus.postEvent("REFRESH_NODE_RESERVATION",appNode)//刷新节点状态
            FlowEventBus.postEvent("REFRESH_MY_RESERVATION_V2",appInfoBean)//刷新全部预约中的状态
        } else if (resp?.errorCode == 3) {
            XToast.showShortToast(R.string.account_disabled)
        } else if (resp?.errorCode == 10001) {
            XToast.showShortToast(R.string.appointment_frequent_tip)
        } else if (resp?.errorCode == 1002) {
            XToast.showShortToast(R.string.the_appointment_date_is_past_the_app)
        }
    } catch (e: Throwable) {
        // Any Throwable from the request or from the result handling is logged with its message
        // and is not rethrown to the caller.
        LogRegistryHelper.logError("eventReserve error message ", e.message, ReserveHelper.TAG)
    }
}
