package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 开发者自定义上报接口
 */
data class CustomizedReportReq(
    @SerializedName(value = "packageName")
    @Expose
    var packageName: String="",
    @SerializedName(value = "reportType")
    @Expose
    var reportType: String="",
    @SerializedName(value = "data")
    @Expose
    var data: String?=null,

    ): BaseRequestInfo()
