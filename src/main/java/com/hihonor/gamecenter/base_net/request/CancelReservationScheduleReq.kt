/*
 * Request body that carries a single scheduleId value.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * scheduleId is a non-null Long defaulting to 0, so an unset request carries 0, not null.
 */
data class CancelReservationScheduleReq(
    @Expose
    @SerializedName("scheduleId")
    var scheduleId: Long = 0
) : BaseRequestInfo()
