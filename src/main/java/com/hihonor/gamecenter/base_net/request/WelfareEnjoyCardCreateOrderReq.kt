package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 福利中心请求参数类
 */
data class WelfareEnjoyCardCreateOrderReq(
    @Expose
    @SerializedName("productId")
    var productId: String? = null
) : BaseRequestInfo()
