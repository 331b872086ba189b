package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 判断应用是否有活动
 */
data class ActivityInfoBean(
    @SerializedName("activityCode")
    @Expose
    var activityCode: String? = null,

    @SerializedName("url")
    @Expose
    var url: String? = null,

    //活动总上报量
    @SerializedName("totalLimit")
    @Expose
    var totalLimit: Int? = null,
    //活动每天最大上报量
    @SerializedName("dailyLimit")
    @Expose
    var dailyLimit: Int? = null,

    @SerializedName("startTime")
    @Expose
    var startTime: Long? = null,

    @SerializedName("endTime")
    @Expose
    var endTime: Long? = null,

    @SerializedName("description")
    @Expose
    var description: String? = null,

    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("titleWithPrefix")
    @Expose
    var titleWithPrefix: String = "",

    //活动相关的图片URL
    @SerializedName("image")
    @Expose
    var image: String? = null
) : Serializable
