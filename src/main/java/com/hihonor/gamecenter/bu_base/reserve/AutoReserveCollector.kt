/*
 * Forwards every reserve response from the flow to ReserveHelper.onReserveResult. Each response is
 * paired with the app bean fixed at construction and with whichever activity is current at the
 * moment of that emit.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.response.ReserveAppResultResp
import com.hihonor.gamecenter.com_utils.utils.ActivityManagerHelper
import kotlinx.coroutines.flow.FlowCollector

internal class AutoReserveCollector(private val appInfoBean: AppInfoBean) :
    FlowCollector<ReserveAppResultResp> {
    override suspend fun emit(
        value: ReserveAppResultResp
    ) {
        ReserveHelper.onReserveResult(appInfoBean, value, ActivityManagerHelper.getCurrentActivity())
    }
}
