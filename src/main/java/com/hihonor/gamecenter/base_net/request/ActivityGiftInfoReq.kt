package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 领取记录详情页数据,查询礼包信息
 */
data class ActivityGiftInfoReq(
    @Expose
    @SerializedName(value = "activityId")
    var activityId: String = "",
    @Expose
    @SerializedName(value = "giftIdList")
    var giftIdList: MutableList<String> = arrayListOf()
) : BaseRequestInfo()
