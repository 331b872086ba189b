package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Description: 热门游戏活动数据
 */
data class WelfareCenterHotGameActivityBean (

    // 活动url
    @Expose
    @SerializedName("url")
    var url: String,

    // 活动主标题
    @Expose
    @SerializedName("mainTitle")
    var mainTitle: String,

    // 活动副标题
    @Expose
    @SerializedName("subTitle")
    var subTitle: String?,

    // 活动图片
    @Expose
    @SerializedName("image")
    var image: String,

    // 开始时间
    @Expose
    @SerializedName("startTime")
    var startTime: Long,

    // 结束时间
    @Expose
    @SerializedName("endTime")
    var endTime: Long

): Serializable
