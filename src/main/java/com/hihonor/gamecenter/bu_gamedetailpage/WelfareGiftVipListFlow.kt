/*
 * Requests the VIP welfare gift list for a package name over the network and emits the single
 * response into the calling flow.
 */
package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.WelfareGiftVipListResp

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<WelfareGiftVipListResp>.emitWelfareGiftVipList(packageName: String) {
    GCLog.d("getWelfareGiftVipList   packageName = $packageName")
    // Exceptions from the request are not caught here, so they propagate to the flow's collector
    // and nothing is emitted.
    emit(NetRequestFactory.create<IWelfare>().getWelfareGiftDetailVipList(packageName))
}
