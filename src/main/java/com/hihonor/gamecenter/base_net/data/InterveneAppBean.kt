package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 软件干预实体
 */
data class InterveneAppBean(
        @Expose @SerializedName("appName") val appName: String,//app名字
        @Expose @SerializedName("iconUrl") val iconUrl: String,//icon url
        @Expose @SerializedName("introduction") val introduction: String,//介绍文字
        @Expose @SerializedName("jumpUrl") val jumpUrl: String,//跳转链接
        @Expose @SerializedName("showLocation") val showLocation: Int//show位置
) : Serializable
