/*
 * Sends a reservation for a single flash-sale schedule through the IMall network interface and
 * suspends until the response returns.
 */
package com.hihonor.gamecenter.bu_mall.viewmodel

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.ScheduleOrderInfoBean
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.base_net.request.BaseMallReq
import com.hihonor.gamecenter.bu_base.uitls.PayRiskControlHelper

/**
 * 预约秒杀活动
 */
suspend fun FlashSaleListViewModel.reservationSchedule(scheduleId: Long): CommonDataResponse<ScheduleOrderInfoBean> {
    // The request body is a fresh BaseMallReq that PayRiskControlHelper.setBaseValue fills before
    // it is sent.
    val req = PayRiskControlHelper.setBaseValue(BaseMallReq())
    return NetRequestFactory.create<IMall>()
        .reservationSchedule(scheduleId, req)
}
