package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * @Desc :申请退款中与现状的详情的接口获取参数
 */
data class RefundApplyGetReq(
    @SerializedName("refundApplyId")
    @Expose
    var refundApplyId: String? = null
) : BaseRequestInfo()
