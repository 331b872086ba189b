package com.hihonor.gamecenter.base_net.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.hihonor.gamecenter.base_net.base.BaseRequestInfo

/**
 * 描述 : 更新客户端应用的替换关系状态
 */
data class ReplacePkgStatusReq(
    @Expose
    @SerializedName("targetPackageName")
    var targetPackageName: String? = null,
    @Expose
    @SerializedName("packageName")
    var packageName: String? = null,
    @Expose
    @SerializedName("targetPackageVersion")
    var targetPackageVersion: Int? = null,
    @Expose
    @SerializedName("packageVersion")
    var packageVersion: Int? = null,
    @Expose
    @SerializedName("status")
    var status: Int? = null
) : BaseRequestInfo()
