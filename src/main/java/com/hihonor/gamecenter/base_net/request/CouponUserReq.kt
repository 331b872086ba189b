package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 查询用户的券列表
 * @param notSupportTypes 不可用券类型列表
 * @param status 券的使用状态
 * @param pageIndex 查询的分页号
 * @param appId 应用id
 * @param cpId 商户id
 */
data class CouponUserReq(
    @SerializedName(value = "notSupportTypes")
    @Expose
    var notSupportTypes: List<Int>?,
    @SerializedName(value = "status")
    @Expose
    var status: Int,
    @SerializedName(value = "pageIndex")
    @Expose
    var pageIndex: Int,
    @SerializedName(value = "appId")
    @Expose
    var appId: String = "",
    @SerializedName(value = "cpId")
    @Expose
    var cpId: String = "",

    ) : BaseRequestInfo()
