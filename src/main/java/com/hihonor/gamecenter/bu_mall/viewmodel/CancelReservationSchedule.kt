package com.hihonor.gamecenter.bu_mall.viewmodel

import com.hihonor.gamecenter.base_net.base.CommonDataResponse
import com.hihonor.gamecenter.base_net.cache.NetCacheParam
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.ScheduleOrderInfoBean
import com.hihonor.gamecenter.base_net.i_mall.IMall

/** Cancels the reservation of a flash sale schedule through the mall request implementation. */
internal suspend fun cancelReservationSchedule(param: NetCacheParam?, scheduleId: Long): CommonDataResponse<ScheduleOrderInfoBean> {
    // The response is returned unchanged, so callers must handle failed or empty data themselves.
    return NetRequestFactory.create<IMall>().cancelReservationSchedule(scheduleId)
}
