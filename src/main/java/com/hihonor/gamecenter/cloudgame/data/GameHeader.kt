package com.hihonor.gamecenter.cloudgame.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 云游戏向游戏SDK发送的内容中包含的Header
 */
data class GameHeader(

    // openID
    @Expose
    @SerializedName("openid")
    val openid: String,

    // token
    @Expose
    @SerializedName("token")
    val token: String,

    // unionId
    @Expose
    @SerializedName("unionId")
    val unionId: String,

    // sessionId
    @Expose
    @SerializedName("sessionId")
    val sessionId: String,

    // 云游戏宿主App包名
    @Expose
    @SerializedName("clientPackageName")
    val clientPackageName: String,

    // 云游戏宿主版本名字
    @Expose
    @SerializedName("clientVersionName")
    val clientVersionName: String,

    // 云游戏宿主版本号
    @Expose
    @SerializedName("clientVersionCode")
    val clientVersionCode: String,

    // 游戏SDK版本名字
    @Expose
    @SerializedName("gameSdkVersionName")
    val gameSdkVersionName: String,

    // 游戏SDK版本号
    @Expose
    @SerializedName("gameSdkVersionCode")
    val gameSdkVersionCode: String,

    ) : Serializable
