package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 合并登录响应结果
 */
data class HonorJointLoginResultBean(
    @Expose
    @SerializedName("openId")
    val openId: String = "",

    /**
     * 唯一标记用户的Id，不同用户唯一
     */
    @Expose
    @SerializedName("unionId")
    val unionId: String = "",

    @Expose
    @SerializedName("traceId")
    val traceId: String = "",

    @Expose
    @SerializedName("token")
    val token: String = "",

    /**
     * 登录类型
     */
    @Expose
    @SerializedName("loginType")
    val loginType: String? = null
)
