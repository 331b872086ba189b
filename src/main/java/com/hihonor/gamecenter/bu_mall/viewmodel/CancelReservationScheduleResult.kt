package com.hihonor.gamecenter.bu_mall.viewmodel

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.ScheduleOrderInfoBean
import com.hihonor.gamecenter.com_eventbus.XEventBus

/**
 * Null data skips the position tag, but the response is still posted and broadcast.
 */
internal fun handleCancelReservationResult(
    viewModel: FlashSaleListViewModel,
    itemPosition: Int,
    scheduleId: Long,
    response: CommonDataResponse<ScheduleOrderInfoBean>
) {
    // Remember which list item the response belongs to
    response.data?.itemPosition = itemPosition
    // postValue works from any thread; rapid posts may deliver only the last.
    viewModel.cancelReservationLiveData.postValue(response)
    // Tell other mall pages that this schedule is no longer reserved
    XEventBus.post(
        "refresh_mall_reservation",
        scheduleId to false
    )
}
