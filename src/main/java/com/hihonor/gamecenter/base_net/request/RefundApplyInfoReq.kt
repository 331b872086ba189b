package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * @Desc : 申请退款主信息查询接口入参
 */
data class RefundApplyInfoReq(
    @SerializedName("refundApplyId")
    @Expose
    var refundApplyId: String? = null
) : BaseRequestInfo()
