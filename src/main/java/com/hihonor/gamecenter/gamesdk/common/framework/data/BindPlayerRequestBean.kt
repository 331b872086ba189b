package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 登录绑定请求
 */
data class BindPlayerRequestBean(
    @Expose
    @SerializedName("loginType")
    val loginType: Int = 0,
    @Expose
    @SerializedName("thirdPlayerId")
    val thirdPlayerId: String? = null,
    @Expose
    @SerializedName("loginTraceId")
    val loginTraceId: String? = null
)
