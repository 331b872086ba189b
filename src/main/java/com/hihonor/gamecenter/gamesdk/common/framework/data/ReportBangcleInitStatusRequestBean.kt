/*
 * Request body for an init status report; Gson writes each field under its SerializedName, with
 * status 0 and both strings empty by default.
 */
package com.hihonor.gamecenter.gamesdk.common.framework.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReportBangcleInitStatusRequestBean(
    @Expose
    @SerializedName("sdkInitStatus")
    var sdkInitStatus: Int = 0,
    @Expose
    @SerializedName("message")
    var message: String? = "",
    @Expose
    @SerializedName("riskBangcleTraceId")
    var riskBangcleTraceId: String? = ""
)
