package com.hihonor.gamecenter.bu_welfare.detail

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.response.WelfareGiftListResp

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits exactly one response per collection; nothing is caught here, so a failed request
 * propagates out to whoever collects the flow.
 */
internal suspend fun FlowCollector<WelfareGiftListResp>.emitReserveGiftList(packageName: String) {
    GCLog.d("getWelfareGiftVipList   packageName = $packageName")
    // The request factory resolves the welfare service singleton for the given interface.
    emit(NetRequestFactory.create<IWelfare>().getReserveGiftDetailList(packageName))
}
