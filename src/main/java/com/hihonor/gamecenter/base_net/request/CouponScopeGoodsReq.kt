package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 用券范围优惠券商品范围信息
 */
data class CouponScopeGoodsReq(
    @SerializedName(value = "subBizType")
    @Expose
    var subBizType: String?=null,
    @SerializedName(value = "pageIndex")
    @Expose
    var pageIndex: Int,
    @SerializedName(value ="pageSize")
    @Expose
    var pageSize:Int,

):BaseRequestInfo()
