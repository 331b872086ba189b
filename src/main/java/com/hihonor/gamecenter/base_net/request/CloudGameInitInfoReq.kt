/*
 * Data class carrying a trace id, package name and token as Gson-annotated String fields with
 * non-null defaults; equality and copy cover only these three properties.
 */
package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

data class CloudGameInitInfoReq(
    @SerializedName("cloudGameTraceId")
    @Expose
    var cloudGameTraceId: String = "",
    @SerializedName("packageName")
    @Expose
    var packageName: String = "",
    @SerializedName("cloudGameToken")
    @Expose
    var cloudGameToken: String = "",
) : BaseRequestInfo()
