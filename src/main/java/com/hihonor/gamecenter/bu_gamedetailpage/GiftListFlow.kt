/*
 * Fetches the welfare gift list for a package from the network service and emits it as one flow
 * value.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.WelfareGiftResp

import kotlinx.coroutines.flow.FlowCollector

 suspend fun FlowCollector<WelfareGiftResp>.emitGiftList(packageName: String) {
    GCLog.d("getWelfareGiftVipList   packageName = $packageName")
    val welfare = NetRequestFactory.create<IWelfare>()
    // A null response throws here, failing the flow instead of emitting anything.
    emit(welfare.getGiftDetailList(packageName)!!)
}
