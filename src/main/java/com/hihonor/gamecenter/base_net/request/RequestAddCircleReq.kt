package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.bean.CommunityAddCircleBean

/**
 * 创建圈子对象
 */
data class RequestAddCircleReq(
    @Expose
    @SerializedName("gameCircle")
    var gameCircle: CommunityAddCircleBean? = null
) : CommunityBaseReq()
