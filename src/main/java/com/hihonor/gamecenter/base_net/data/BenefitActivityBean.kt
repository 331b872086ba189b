package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 活动信息
 */
data class BenefitActivityBean(
    @Expose
    @SerializedName(value = "activityCode")
    var activityCode: String? = "",

    @Expose
    @SerializedName(value = "url")
    var url: String? = "",

    @Expose
    @SerializedName(value = "totalLimit")
    var totalLimit: Int = 0,

    @Expose
    @SerializedName(value = "dailyLimit")
    var dailyLimit: Int = 0,

    @Expose
    @SerializedName(value = "startTime")
    var startTime: Long = 0L,

    @Expose
    @SerializedName(value = "endTime")
    var endTime: Long = 0L,

    @Expose
    @SerializedName(value = "title")
    var title: String? = "",

    @Expose
    @SerializedName(value = "description")
    var description: String? = "",

    @Expose
    @SerializedName(value = "image")
    var image: String? = ""
) : Serializable
