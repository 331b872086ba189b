package com.hihonor.gamecenter.bu_base.assembly

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.ScheduleBean
import com.hihonor.gamecenter.base_net.i_mall.IMall
import com.hihonor.gamecenter.bu_base.R
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.utils.StringUtil
import com.hihonor.gamecenter.com_utils.utils.XToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object MallAssemblyHelper {

    fun cancelReservationSchedule(
        scope: CoroutineScope,
        scheduleBean: ScheduleBean,
    ) {
        // Runs in the caller's scope, so cancelling that scope before the response also skips the
        // calendar cleanup and the refresh event.
        scope.launch {
            val response = NetRequestFactory.create<IMall>().cancelReservationSchedule(
                scheduleBean.scheduleId
            )
            // The local calendar event is removed whether or not the server call succeeded
            CalendarScheduleHelper.deleteReservedScheduleCalendarEvent(
                StringUtil.safeToString(
                    scheduleBean.scheduleId
                )
            )
            if (response.isSuccess) {
                // With no orderInfo nothing is flipped, so the posted pair carries null instead of
                // false.
                scheduleBean.orderInfo?.hasOrdered = false
                // Listeners receive the schedule id with its new ordered state.
                XEventBus.post(
                    "refresh_mall_reservation",
                    Pair(scheduleBean.scheduleId, scheduleBean.orderInfo?.hasOrdered)
                )
            } else {
                GCLog.e("MallAssemblyHelper", "reservationSchedule reserve fail")
                XToast.showShortToast(R.string.pin_fail)
            }
        }
    }
}
