/*
 * Applies a reserve or cancel response to a node's button state and to the refresh bean's order
 * status, then shows the matching short toast.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.com_utils.utils.XToast

internal fun nodeReserveResult(
    operationResp: ReserveAppResultResp,
    appNode: AppNode,
    appInfoRefreshBean: AppInfoBean,
    appInfoBean: AppInfoBean
) {
    // A reserved response sets buttonType 4 and status 2, and a cancelled one sets 3 and 1; when
    // orderInfo is null, only the button type changes.
    if (operationResp.isReserved) { // ===== 成功预约处理 =====
        appNode.buttonType = 4
        appInfoRefreshBean.orderInfo?.status = 2

        if (appInfoBean.isSmallCard()) {
            XToast.showShortToast(R.string.new_version_subscribe_tip_content)
        } else {
            XToast.showShortToast(R.string.node_reserve_toast)
        }
    } else {  // ===== 取消预约处理 =====
        appNode.buttonType = 3
        appInfoRefreshBean.orderInfo?.status = 1
        XToast.showShortToast(R.string.node_cancel_reserve_toast)
    }
}
