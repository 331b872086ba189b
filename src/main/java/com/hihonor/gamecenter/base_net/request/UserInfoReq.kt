package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 用户信息
 */
data class UserInfoReq(
    // 用户ID
    @SerializedName("userId")
    @Expose
    var userId: String? = null
) : CommunityBaseReq()
