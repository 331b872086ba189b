/*
 * Applies a reservation outcome: when node info is present it sets the node's button type,
 * attaches the node to the app bean and requests a home page refresh, while the my-reservation
 * refresh is posted in every case.
 */
package com.hihonor.gamecenter.bu_h5

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.AppNode
import com.hihonor.gamecenter.com_eventbus.flow.AppScopeViewModelProvider
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBus
import com.hihonor.gamecenter.com_eventbus.flow.FlowEventBusCore

internal fun GCWebViewDataViewModel.dealWithReserveResult(
    nodeInfo: AppNode?,
    status: Int,
    appInfoBean: AppInfoBean
) {
    if (nodeInfo != null) {
        // Status 2 gives button type 4, and any other status gives 3.
        nodeInfo.buttonType = if (status == 2) {
            4
        } else {
            3
        }
        appInfoBean.appNodeInfo = nodeInfo
        AppScopeViewModelProvider.getApplicationScopeViewModel(FlowEventBusCore::class.java)
            ?.postEvent(String::class.java.name, "REFRESH_HOME_PAGE_DATA", 0L)
    }
    FlowEventBus.postEvent("REFRESH_MY_RESERVATION_V2", appInfoBean)
}
