package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 通过包名获取礼包详情
 */
data class GiftDetailByPkgNameReq(
    @Expose
    @SerializedName("pName")
    var packageName: String
) : BaseRequestInfo()
