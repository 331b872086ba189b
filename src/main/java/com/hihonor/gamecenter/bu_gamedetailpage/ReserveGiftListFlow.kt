package com.hihonor.gamecenter.bu_gamedetailpage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.i_welfare.WelfareReqImpl
import com.hihonor.gamecenter.base_net.response.WelfareGiftListResp

import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the reserve gift list of [packageName] from the welfare service and emits it.
 */
public suspend fun FlowCollector<WelfareGiftListResp>.emitReserveGiftList(packageName: String) {
    GCLog.d("getWelfareGiftVipList   packageName = $packageName")
    val welfare = WelfareReqImpl.singleton as IWelfare
    welfare.getReserveGiftDetailList(packageName).run {
        // Inside run, this is the response, so the label picks the collector; one value is emitted
        // per call, none if the request throws.
        this@emitReserveGiftList.emit(this!!)
    }
}
