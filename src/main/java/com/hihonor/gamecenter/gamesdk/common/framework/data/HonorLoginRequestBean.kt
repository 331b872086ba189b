package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 合并登录请求数据类
 */
data class HonorLoginRequestBean(
    /**
     * 默认为0
     */
    @Expose
    @SerializedName("bindMode")
    var bindMode: Int = 0,
    @Expose
    @SerializedName("appId")
    val appId: String = "",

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

    /**
     * 是否需要手机绑定
     */
    @Expose
    @SerializedName("phoneNumberRequired")
    val phoneNumberRequired: Boolean = false,

    @Expose
    @SerializedName("isUserClickInit")
    val isUserClickInit: Boolean = false,

    @Expose
    @SerializedName("sessionToken")
    val sessionToken: String = "",

    /**
     * 当前登录用户的头像
     */
    @Expose
    @SerializedName("headPictureURL")
    val headPictureURL: String = "",

    /**
     * 当前登录用户的昵称
     */
    @Expose
    @SerializedName("displayName")
    val displayName: String = ""
)
