package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 查询领取记录
 */
data class ActivitiesReceiveRecordReq(
    @Expose
    @SerializedName(value = "activityId")
    var activityId: String = ""
) : BaseRequestInfo()
