/*
 * Serializable Gson model of internal-test info. Here tip and overTm default to empty strings
 * while the other text fields default to null. onlineTmStr has no Gson annotations, unlike the
 * other fields.
 */
package com.hihonor.gamecenter.base_net.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InnerTestInfoBean(
    @SerializedName("tip")
    @Expose
    var tip: String? = "",

    @SerializedName("overTm")
    @Expose
    var overTm: String? = "",

    @SerializedName("briefOnlineDesc")
    @Expose
    var briefOnlineDesc: String? = null,// 内测流程描述

    @SerializedName("testStartTime")
    @Expose
    var testStartTime: String? = null, // 内测开始时间

    @SerializedName("testEndTime")
    @Expose
    var testEndTime: String? = null, ////内测结束时间

    var onlineTmStr: String? = null
) : Serializable
