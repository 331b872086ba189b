/*
 * Reads the calendar name list and uploads it to the reserve service under the calendar-upload
 * tracking channel, logging the result and keeping every error inside the function.
 */
package com.hihonor.gamecenter.bu_base.reserve

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.ReserveExtraParamInfo
import com.hihonor.gamecenter.base_net.i_reserve.IReserve
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.uitls.CalendarScheduleHelper
import unnamed.LogRegistryHelper

internal suspend fun uploadHCalendarReserveInfo() {
    try {
        val nameLists = CalendarScheduleHelper.queryHCalendar()
        GCLog.d(ReserveHelper.TAG, "uploadHCalendarReserveInfo() nameLists:$nameLists")
        val reserveResp =
            NetRequestFactory.create<IReserve>()
                .uploadHCalendarReserveInfo(
                    nameLists, ReserveExtraParamInfo(
                        TrackingChannelHelper.GC_TRACKING_H_CALENDAR_UPLOAD
                    )
                )
        // The safe call logs status as null when the service returns no response, and size reports
        // how many names were sent.
        GCLog.i(ReserveHelper.TAG, "uploadHCalendarReserveInfo() status:${reserveResp?.isSuccess()}, size:${nameLists.size}")
    } catch (e: Throwable) {
        // Errors thrown by the query or the request are logged here rather than passed to the
        // caller.
        LogRegistryHelper.logError(
            "uploadHCalendarReserveInfo() failed :",
            e.message,
            ReserveHelper.TAG)
    }
}
