/*
 * Request body for an activity's lottery count, sent as JSON with an activityId key and an
 * operationType key.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * If no operationType is passed, it is 1, and activityId is an empty string.
 */
data class ActivityLotteryNumReq(
    @Expose
    @SerializedName(value = "activityId")
    var activityId: String = "",
    @Expose
    @SerializedName(value = "operationType")
    var operationType: Int = 1
) : BaseRequestInfo()
