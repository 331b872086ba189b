/*
 * Records which list item a reservation response belongs to, posts it to reservationLiveData, then
 * sends the id paired with true on the refresh_mall_reservation event.
 */
package com.hihonor.gamecenter.bu_mall.viewmodel

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.data.ScheduleOrderInfoBean
import com.hihonor.gamecenter.com_eventbus.XEventBus

fun FlashSaleListViewModel.handleReservationSchedule(
    itemPosition: Int,
    id: Long,
    liveData: CommonDataResponse<ScheduleOrderInfoBean>,
) {
    // With null data the position is lost, but the response still gets posted.
    liveData.data?.itemPosition = itemPosition
    reservationLiveData.postValue(liveData)
    XEventBus.post("refresh_mall_reservation", id to true)
}
