package com.hihonor.gamecenter.cloudgame.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 消息-业务参数
 */
data class BusinessParameters(

    /**
     * openID
     */
    @Expose
    @SerializedName("openid")
    val openid: String? = null,

    /**
     * token
     */
    @Expose
    @SerializedName("token")
    val token: String? = null,

    /**
     * unionId
     */
    @Expose
    @SerializedName("unionId")
    val unionId: String? = null,

    /**
     * sessionId
     */
    @Expose
    @SerializedName("sessionId")
    val sessionId: String? = null,

    /**
     * 宿主App包名
     */
    @Expose
    @SerializedName("clientPackageName")
    val clientPackageName: String? = null,

    /**
     * 宿主版本名字
     */
    @Expose
    @SerializedName("clientVersionName")
    val clientVersionName: String? = null,

    /**
     * 宿主版本号
     */
    @Expose
    @SerializedName("clientVersionCode")
    val clientVersionCode: String? = null,

    /**
     * 消息ID
     */
    @Expose
    @SerializedName("messageId")
    val messageId: String? = null,
)
