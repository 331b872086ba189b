package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 变更账号请求bean
 */
data class CpLoginRequestBean(
    @Expose
    @SerializedName("openId")
    var openId: String = "",
    @Expose
    @SerializedName("unionId")
    var unionId: String = "",
    @Expose
    @SerializedName("isUserClickInit")
    val isUserClickInit: Boolean = false,
    @Expose
    @SerializedName("traceId")
    val traceId: String = ""
)
