package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 用于获取用户信息
 */
data class GetUserInfoReq(
    @Expose
    @SerializedName("oauthCode")
    var oauthCode: String = ""
) : BaseRequestInfo()
